package com.cynovio.studio.rakrok.listeners;

/**
 * Ratio
 */
public enum Ratio {

    /**
     * Codes follow declaration order: 0, 1, 2.
     */
    R24(0),

    R12(1),

    R19(2);

    /**
     * Object id
     */
    private int code;

    /**
     * Constructor
     * @param code Object id
     */
    Ratio(int code) {
        this.code = code;
    }

    /**
     * Get object by id
     * @param code Object id
     * @return Object stored by id
     */
    public static Ratio fromCode(int code) {

        // Linear scan. Any code other than 0, 1 or 2 returns null, so callers must check.
        for (Ratio type : Ratio.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }

        return null;
    }

    /**
     * Get object id
     * @return Object id
     */
    public final int getCode() {
        return code;
    }
}
