package unnamed;

public abstract class MemberReferenceBase extends ReferenceBase {
    public MemberReferenceBase() {
    }

    public MemberReferenceBase(Object owner) {
        super(owner);
    }

    /**
     * Each constructor passes its arguments unchanged to the matching ReferenceBase constructor.
     */
    public MemberReferenceBase(Object owner, Class jClass, String name, String signature,
            int flags) {
        super(owner, jClass, name, signature, flags);
    }
};
