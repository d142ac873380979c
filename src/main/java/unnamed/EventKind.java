/*
 * Nine constants with ordinals 0 to 8; they carry no fields or behaviour of their own.
 */
package unnamed;

/**
 * The nine kinds of event a VisibilityListener is told about. Only their order matters to the
 * listeners: they switch on the ordinal, so the constants must keep this order.
 */
public enum EventKind {
    KIND_0,
    KIND_1,
    KIND_2,
    KIND_3,
    KIND_4,
    KIND_5,
    KIND_6,
    KIND_7,
    KIND_8
}
