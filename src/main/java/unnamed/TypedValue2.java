/*
 * Holds one named value under a numeric type code, storing it in the int, float, string or boolean
 * field that the code selects. setValue and the Object constructors cast the value according to
 * the code, so an object of the wrong kind throws ClassCastException. toString prints key:value
 * using the same codes. Unset fields keep their markers: Integer.MIN_VALUE for the int and NaN for
 * the float.
 */
package unnamed;

public class TypedValue2 {
    public final int type;
    public final String key;

    public int intValue = Integer.MIN_VALUE;
    public float floatValue = Float.NaN;
    public String stringValue = null;
    public boolean boolValue;


    /**
     * Copies the key and type from mv but takes the new value, so the other fields keep their
     * defaults instead of mv's values.
     */
    public TypedValue2(TypedValue2 mv, Object val) {
        this.key = mv.key;
        this.type = mv.type;
        setValue(val);
    }

    /**
     * Uses the field-by-field constructor, so all four value fields are carried over.
     */
    public final TypedValue2 copy() {
        return new TypedValue2(this);
    }

    public TypedValue2(String name, int type) {
        this.key = name;
        this.type = type;
    }

    public TypedValue2(String name, int type, boolean value) {
        this.key = name;
        this.type = type;
        this.boolValue = value;
    }

    public TypedValue2(String name, int type, int value) {
        this.key = name;
        this.type = type;
        // Code 901 stores even an int argument in the float field, for example 3 becomes 3.0f.
        if (type == 901) {
            floatValue = value;
        } else {
            intValue = value;
        }
    }

    public TypedValue2(String name, int type, float value) {
        this.key = name;
        this.type = type;
        floatValue = value;
    }

    public TypedValue2(String name, int type, String value) {
        this.key = name;
        this.type = type;
        stringValue = value;
    }

    public TypedValue2(String name, int attributeType, Object value) {
        key = name;
        type = attributeType;
        setValue(value);
    }

    public TypedValue2(TypedValue2 mv) {
        key = mv.key;
        type = mv.type;
        intValue = mv.intValue;
        floatValue = mv.floatValue;
        stringValue = mv.stringValue;
        boolValue = mv.boolValue;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Codes outside 900 to 906 store nothing. A null value for an int, float or boolean code
     * throws NullPointerException on unboxing.
     */
    public final void setValue(Object value) {
        switch (type) {
            case 900:
                intValue = ((Integer) value).intValue();
                break;
            case 901:
                floatValue = ((Float) value).floatValue();
                break;
            case 902:
                intValue = ((Integer) value).intValue();
                break;
            case 903:
                stringValue = (String) value;
                break;
            case 904:
                boolValue = ((Boolean) value).booleanValue();
                break;
            case 905:
                floatValue = ((Float) value).floatValue();
                break;
            case 906:
                intValue = ((Integer) value).intValue();
                break;
        }
    }

    @Override
    public final String toString() {
        String ret = key + ':';
        switch (type) {
            case 900:
                ret += intValue;
                break;
            case 901:
                ret += floatValue;
                break;
            case 902:
                // Prints the int as eight zero-padded hex digits: 255 gives #000000ff. A negative
                // int already has eight hex digits, so -1 gives #ffffffff.
                ret += "#" + ("00000000" + Integer.toHexString(intValue)).substring(Integer.toHexString(intValue).length());
                break;
            case 903:
                ret += stringValue;
                break;
            case 904:
                ret += boolValue;
                break;
            case 905:
                ret += floatValue;
                break;
            // Code 906 has no case of its own here, so it prints ???? even though setValue stores
            // its int.
            default:
                ret += "????";
                break;
        }
        return ret;
    }

}
