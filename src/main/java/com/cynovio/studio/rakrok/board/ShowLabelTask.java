/*
 * Runnable queued by a tile's intro animation that makes that tile's label visible when it runs.
 */
package com.cynovio.studio.rakrok.board;

final class ShowLabelTask implements Runnable {

    private final NumberTile tile;

    ShowLabelTask(NumberTile numberTile) {
        this.tile = numberTile;
    }

    @Override
    public void run() {
        tile.label.setVisible(true);
    }
}
