/*
 * A JsonCodec whose constructor, when given a serializer registry other than
 * EmptyRegistry.INSTANCE, passes the configuration's array-polymorphism flag and class
 * discriminator to that registry's dumpTo.
 */
package unnamed;

public final class StateFlowCollector extends JsonCodec {
   public StateFlowCollector(JsonSettings settings, SerializerRegistry module) {
      super(settings, module, null);
      if (!KotlinSupport.areEqual(this.serializersModule, EmptyRegistry.INSTANCE)) {
         JsonSettings configuration = this.configuration;
         SerializerRegistry serializersModule = this.serializersModule;
         serializersModule.dumpTo(new StatusResult(configuration.useArrayPolymorphism, configuration.classDiscriminator));
      }

   }
}
