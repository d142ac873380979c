/*
 * Tree decoder input that wraps a single primitive element. It reports one element at index 0,
 * pushes the tag "primitive" when it is created, and answers only that tag with the wrapped
 * element.
 */
package unnamed;

public final class PrimitiveTypeInput extends AbstractTreeInput {
    public final TreeElement primitiveType;

    public PrimitiveTypeInput(TreeFormat parent, TreeElement primitiveType, String tag) {
        super(parent, primitiveType, tag, null);
        parent.getClass();
        primitiveType.getClass();
        this.primitiveType = primitiveType;
        tagStack.add("primitive");
    }

    public PrimitiveTypeInput(TreeFormat parent, TreeElement primitiveType, String tag, int defaultMask, ConfigSource marker) {
        // Bit 4 of defaultMask means the caller left out tag, so null is passed in its place.
        this(parent, primitiveType, (defaultMask & 4) != 0 ? null : tag);
    }

    @Override
    public final TreeElement currentElement(String tag) {
        tag.getClass();
        // The check compares references, so it matches the interned literal pushed in the
        // constructor, and any other tag fails.
        if (tag == "primitive") {
            return primitiveType;
        }
        Errors.fail("This input can only handle primitives with 'primitive' tag");
        return null;
    }

    @Override
    public final TreeElement currentObject() {
        return primitiveType;
    }

    @Override
    public final int decodeElementIndex(Descriptor input) {
        input.getClass();
        // A primitive has exactly one element, so the index is always 0.
        return 0;
    }
}
