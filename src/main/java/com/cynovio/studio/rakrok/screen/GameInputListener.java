/*
 * Turns keyboard and fling input into board moves for the game screen. Arrow keys and flings call
 * move on the board given through setController, Z asks the screen to rebuild its layout, and BACK
 * closes one open window. The board starts null, so setController must run before the first key or
 * fling arrives. keyDown and keyUp replace the Stage versions without calling them, so key events
 * are not passed on to actors; the float touchDown is an overload, so Stage's own touch handling
 * stays in place.
 */
package com.cynovio.studio.rakrok.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cynovio.studio.rakrok.board.Board;
import com.cynovio.studio.rakrok.listeners.Direction;

public final class GameInputListener extends Stage implements GestureListener {

	public GameScreen screen;
	
	/**
	 * GameScreen replaces this on every layout rebuild, so input always drives the newest board.
	 */
	private Board controller;
	
	public GameInputListener(GameScreen screen) {
		super();
		this.screen = screen;
	}
	
	public final void setController(Board controller) {
		this.controller = controller;
	}
	
	@Override
	public final boolean keyDown(int keycode) {
		if (keycode == Keys.UP) {
			controller.move(Direction.UP);
		}
		if (keycode == Keys.DOWN) {
			controller.move(Direction.DOWN);
		}
		if (keycode == Keys.LEFT) {
			controller.move(Direction.LEFT);
		}
		if (keycode == Keys.RIGHT) {
			controller.move(Direction.RIGHT);
		}
		if (keycode == Keys.Z) {
			screen.buildLayout();
		}
		
		// Each back press closes one layer, in priority order: help window, then the mode window,
		// then the options, then the game-over window.
		if (keycode == Keys.BACK) {
			if (controller.getHelpWindow() != null && controller.getHelpWindow().isShown()) {
				controller.getHelpWindow().setShown(false);
			}
			else if (controller.getModeDialog() != null && controller.getModeDialog().isOptionsVisible()) {
				if (controller.getModeDialog().getModeWindow() != null && controller.getModeDialog().getModeWindow().isVisible()) {
					controller.getModeDialog().getModeWindow().setVisible(false);
				}
				else {
					controller.getModeDialog().setOptionsVisible(false);
				}
			}
			else if (controller.getOptionWindow() != null && controller.getOptionWindow().isShown()) {
				controller.getOptionWindow().setShown(false);
			}
		}
		// Every key is reported as handled, including ones that match no branch.
		return true;
	}

	@Override
	public final boolean keyUp(int keycode) {
		return true;
	}

	@Override
	public final boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public final boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public final boolean fling(float velocityX, float velocityY, int button) {
		// The larger speed component picks the axis, and a tie goes to the vertical branch. For
		// example, velocities 300 and -100 give 300 > 100 and a positive x, so the move is RIGHT.
		// Y grows downward in gesture coordinates, so a positive y means DOWN.
		if (Math.abs(velocityX) > Math.abs(velocityY)) {
			if (velocityX > 0) {
				controller.move(Direction.RIGHT);
			}
			else {
				controller.move(Direction.LEFT);
			}
		}
		else {
			if (velocityY > 0) {
				controller.move(Direction.DOWN);
			}
			else {
				controller.move(Direction.UP);
			}
		}
		
		return false;
	}

	@Override
	public final boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public final boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer, int button) {
		return true;
	}

	@Override
	public final boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public final void pinchStop() {
	}
	
	
}
