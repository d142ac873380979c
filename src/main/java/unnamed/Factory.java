/*
 * Factory contract whose create call returns a FactoryProduct.
 */
package unnamed;

public interface Factory extends BaseFactory {

    FactoryProduct create();
}
