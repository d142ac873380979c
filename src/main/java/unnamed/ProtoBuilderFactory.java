package unnamed;

import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

/**
 * Adds one method to MessageLiteOrBuilder, returning a type from the datastore preferences protobuf
 * package.
 */
public interface ProtoBuilderFactory extends MessageLiteOrBuilder {
  MessageLite.Builder newBuilderForType();
}
