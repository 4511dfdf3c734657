/*
 * Does nothing; it closes the swap button's release sequence after the 0.1 s delay.
 */
package com.cynovio.studio.rakrok.listeners;

final class SwapNoOpAction implements Runnable {

    final SwapDrawableListener owner;

    SwapNoOpAction(SwapDrawableListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
