/*
 * Builds a JSON object from a stream of alternating values. The first, third and later
 * odd-numbered values must be primitives and become keys. Each following value is stored under
 * that key in content.
 */
package unnamed;

public final class TagPairingCollector extends JsonTreeEncoder {
   public String pendingTag;
   public boolean expectingTag;

   public TagPairingCollector(JsonCodec json, UnaryFunction nodeConsumer) {
      super(json, nodeConsumer);
      this.expectingTag = true;
   }

   @Override
   public final JsonNode createPlaceholder() {
      return new JsonObjectNode(this.content);
   }

   @Override
   public final void onValueReceived(JsonNode element, String key) {
      // expectingTag starts true, so the first value is a key. For the sequence "a", 1, "b", 2,
      // content ends with a mapped to 1 and b to 2. Objects and arrays are rejected as keys.
      if (this.expectingTag) {
         if (element instanceof JsonPrimitiveNode) {
            this.pendingTag = ((JsonPrimitiveNode)element).getContent();
            this.expectingTag = false;
         } else if (element instanceof JsonObjectNode) {
            throw CommonUtils.invalidKeyKindException(JsonObjectType.DESCRIPTOR);
         } else if (element instanceof JsonArrayNode) {
            throw CommonUtils.invalidKeyKindException(JsonArrayType.DESCRIPTOR);
         } else {
            BranchErrors.noWhenBranchMatched();
         }
      } else {
         String tag = this.pendingTag;
         // pendingTag can be null here only if no key was read, which the expectingTag toggling
         // rules out, since it turns false only after pendingTag is set.
         if (tag == null) {
            KotlinSupport.throwUninitialized("tag");
            throw null;
         } else {
            this.content.put(tag, element);
            this.expectingTag = true;
         }
      }
   }
}
