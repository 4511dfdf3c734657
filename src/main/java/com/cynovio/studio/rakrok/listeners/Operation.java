package com.cynovio.studio.rakrok.listeners;

/**
 * Operation
 */
public enum Operation
{
    /**
     * Plus operation
     */
    PLUS,

    /**
     * Minus operation
     */
    MINUS,

    /**
     * Multiply operation
     */
    MULTIPLE,

    /**
     * Divide operation
     */
    DIVIDE
}
