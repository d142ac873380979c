package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class MemberReferenceBase extends PropertyReference {
    public MemberReferenceBase() {
    }

    public MemberReferenceBase(Object owner) {
        super(owner);
    }

    /**
     * Each constructor passes its arguments unchanged to the matching PropertyReference constructor.
     */
    public MemberReferenceBase(Object owner, Class jClass, String name, String signature,
            int flags) {
        super(owner, jClass, name, signature, flags);
    }
};
