/*
 * Picks a random operation from the given array, mostly an addition or multiplication and only
 * occasionally a subtraction or division.
 */
package com.cynovio.studio.rakrok.listeners;

import java.util.Random;

/**
 * Operation picker
 */
public final class OperationPicker {

    /**
     * Random instance
     */
    private static Random random = new Random();

    /**
     * Pick operation
     * @param operations Operations
     * @return Operation
     */
    public static Operation pick(Operation[] operations)
    {
        // roll is 0 to 99, so the first branch takes 11 of 100 values (0 to 10); with all four
        // operations given, that yields MINUS and DIVIDE about 5.5% each and PLUS and MULTIPLE
        // about 44.5% each.
        int roll = new Random().nextInt(100);

        Operation operation;

        // Rarely exclude PLUS and MULTIPLE, otherwise exclude MINUS and DIVIDE
        if (roll <= 10)
        {
            operation = operations[OperationPicker.random.nextInt(operations.length)];
            while (operation == Operation.PLUS || operation == Operation.MULTIPLE)
            {
                operation = operations[OperationPicker.random.nextInt(operations.length)];
            }
        }
        else
        {
            operation = operations[OperationPicker.random.nextInt(operations.length)];
            while (operation == Operation.MINUS || operation == Operation.DIVIDE)
            {
                operation = operations[OperationPicker.random.nextInt(operations.length)];
            }
        }

        return operation;
    }
}
