package com.cynovio.studio.rakrok.listeners;

/**
 * Direction
 */
public enum Direction
{
    /**
     * Up direction
     */
    UP,

    /**
     * Down direction
     */
    DOWN,

    /**
     * Left direction
     */
    LEFT,

    /**
     * Right direction
     */
    RIGHT
}
