package unnamed;

/**
 * Adds one method to ProtoMessageBase, returning a type from the datastore preferences protobuf
 * package.
 */
public interface ProtoBuilderFactory extends ProtoMessageBase {
  androidx.datastore.preferences.protobuf.g newBuilderForType();
}
