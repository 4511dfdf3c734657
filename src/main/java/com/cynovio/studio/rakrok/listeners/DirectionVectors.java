package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;

/**
 * Direction vectors
 */
public final class DirectionVectors {

    /**
     * Vectors map
     */
    public static HashMap<Direction, Vector2> vectors = new HashMap<Direction, Vector2>();

    /**
     * Initialize map
     */
    static {
        // Unit steps on the y-up axis: UP adds 1 to y, DOWN subtracts 1.
        vectors.put(Direction.UP   , new Vector2(0.0f,  1.0f));
        vectors.put(Direction.DOWN , new Vector2(0.0f, -1.0f));
        vectors.put(Direction.LEFT , new Vector2(-1.0f,  0.0f));
        vectors.put(Direction.RIGHT, new Vector2(1.0f,   0.0f));
    }

    /**
     * Offset direction vector by vector
     * @param direction The direction
     * @param vector    The vector
     * @return Offset vector
     */
    public static Vector2 offset(Direction direction, Vector2 vector) {

        // A null direction gives null here, and the next line then throws NullPointerException.
        Vector2 directionVector = vectors.get(direction);

        // Returns a new vector and leaves the input unchanged. For example, RIGHT with (3, 4)
        // gives (4, 4).
        return new Vector2(vector.x + directionVector.x, vector.y + directionVector.y);
    }
}
