/*
 * Builds a JSON instance from a builder seeded from Json.d, lets the caller's action adjust the
 * builder, then checks option combinations before copying them into a JsonConfiguration. On the
 * first failed check it reports through Logger2 and returns null instead of an instance, so
 * callers must handle a null result.
 */
package unnamed;

public abstract class JsonFactory {
    public static JsonImpl createJson(Function1 builderAction) {
        Json.a json = Json.d;
        JsonBuilder builder = new JsonBuilder(json);
        builderAction.invoke(builder);
        // Array polymorphism needs both the discriminator left at "type" and the mode left at
        // POLYMORPHIC; changing either one fails.
        if (builder.useArrayPolymorphism && !CoroutineUtils2.areEqual(builder.classDiscriminator, "type")) {
            Logger2.reportError("Class discriminator should not be specified when array polymorphism is specified");
            return null;
        }
        if (builder.useArrayPolymorphism && builder.classDiscriminatorMode != ClassDiscriminatorMode.POLYMORPHIC) {
            Logger2.reportError("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.");
            return null;
        }
        if (builder.prettyPrint) {
            String prettyPrintIndent = builder.prettyPrintIndent;
            // The default four-space indent skips the scan; any other indent passes only if every
            // character is a space, tab, CR or LF, so "\t" passes, "--" fails on its first
            // character, and an empty indent passes because the loop never runs.
            if (!CoroutineUtils2.areEqual(prettyPrintIndent, "    ")) {
                String prettyPrintIndent2 = builder.prettyPrintIndent;
                int i = 0;
                while (true) {
                    if (i >= prettyPrintIndent2.length()) {
                        break;
                    }
                    char charAt = prettyPrintIndent2.charAt(i);
                    if (charAt != ' ' && charAt != '\t' && charAt != '\r' && charAt != '\n') {
                        Logger2.reportInvalidValue("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + prettyPrintIndent2);
                        return null;
                    }
                    i++;
                }
            }
        } else if (!CoroutineUtils2.areEqual(builder.prettyPrintIndent, "    ")) {
            Logger2.reportError("Indent should not be specified when default printing mode is used");
            return null;
        }
        return new JsonImpl(new JsonConfiguration(builder.a, builder.c, builder.d, builder.o, builder.prettyPrint, builder.b, builder.prettyPrintIndent, builder.g, builder.useArrayPolymorphism, builder.classDiscriminator, builder.n, builder.j, null, builder.k, builder.l, builder.m, builder.classDiscriminatorMode), builder.q);
    }
}
