/*
 * Runs a 4 by 4 sliding and merging game board in scene2d. It sizes and lays out the slots, places
 * numbered bubbles in random free slots, and moves them when move is called with a Direction.
 * tiles is indexed [column][row], and tileCount, occupiedColumns and occupiedRows are kept in step
 * with it by spawnTile, the two clear helpers and move, so move only visits lines that hold
 * bubbles. Each move first checks a full board for equal neighbours and ends the game when there
 * are none. Otherwise it slides and merges bubbles toward the chosen edge, doubling merged counts,
 * and adds one bubble and a sound when anything changed. The constructor builds the layered
 * groups, the slots, two starting bubbles and the dialog windows.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.cynovio.studio.rakrok.listeners.Direction;
import com.cynovio.studio.rakrok.listeners.DirectionVectors;
import com.cynovio.studio.rakrok.listeners.Operation;
import com.cynovio.studio.rakrok.listeners.OperationPicker;
import com.cynovio.studio.rakrok.listeners.Ratio;
import com.cynovio.studio.rakrok.screen.GameInputListener;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameServicesManager;
import com.cynovio.studio.rakrok.util.GameSettings;
import com.cynovio.studio.rakrok.util.NumberUtils;
import com.cynovio.studio.rakrok.util.SoundEffect;
import com.cynovio.studio.rakrok.util.SoundManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Board
{
  /**
   * Set to true only in move, at game over; no code in this class sets it back to false.
   */
  public boolean gameOver = false;

  private float cellWidth = 0;
  private float cellHeight = 0;
  /**
   * Horizontal minus vertical pixels per centimetre, as reported by Gdx.graphics; within this
   * class only the constructor reads it.
   */
  public float ppcDelta = Gdx.graphics.getPpcX() - Gdx.graphics.getPpcY();
  /**
   * Count of bubbles on the board: each placed bubble adds one and each merge subtracts one. At 16
   * move runs its game-over check and skips plain slides.
   */
  private int tileCount = 0;
  private GameInputListener stage;
  /**
   * Indexed [column][row], each from 0 to 3, because buildBoard fills tiles[j][i] with j as the
   * column; the slots live as long as the board and only their bubbles change.
   */
  private BubbleSlot[][] tiles;

  /**
   * Holds first-index (x) values of lines that have a bubble. spawnTile and
   * clearColumnIfEmpty keep it that way.
   */
  private Set<Integer> occupiedColumns;
  /**
   * Holds second-index (y) values of lines that have a bubble. clearRowIfEmpty removes entries
   * from it.
   */
  private Set<Integer> occupiedRows;

  // groups
  private Group backgroundGroup;
  /**
   * Public layers shared with the dialog windows; the constructor adds them to the stage in a
   * fixed order that sets what is drawn on top.
   */
  public Group tileGroup;
  public Group overlayGroup;
  public Group labelGroup;

  // images
  private Image boardImage;

  // windows for game
  private ModeDialog modeDialog;
  private OptionWindow optionWindow;
  private HelpWindow helpWindow;

  /**
   * Needs a non-null stage, because addActor is called on it before buildBoard runs. Sizing comes
   * first, since buildBoard and the frame image read cellWidth and cellHeight.
   */
  public Board(final GameInputListener stage)
  {
    this.stage = stage;

    // Splits the design width, minus 20 px on each side, into four columns; a design width of 480
    // gives a cellWidth of 110.
    this.cellWidth = (GameSettings.getInstance().designSize.x - 20f - 20f) / 4f;
    // Subtracting an absolute value keeps temp at or below cellWidth, so the first branch takes
    // cellWidth and the else branch runs only when temp equals it; either way cellHeight ends up
    // equal to cellWidth.
    float temp = cellWidth - Math.abs(cellWidth * ppcDelta);
    if (temp < cellWidth)
    {
      cellHeight = this.cellWidth;
    }
    else
    {
      cellHeight = temp;
    }


    tiles = new BubbleSlot[4][4];
    occupiedColumns = new HashSet<Integer>();
    occupiedRows = new HashSet<Integer>();

    // Appends three picks over all Operation values to the shared queue in GameSettings; nothing
    // here clears the queue first, so each new Board appends three more.
    for (int i = 0; i < 3; i++)
    {
      GameSettings.getInstance().getQueue().add(OperationPicker.pick(Operation.values()));
    }

    backgroundGroup = new Group();
    tileGroup = new Group();
    overlayGroup = new Group();
    labelGroup = new Group();

    boardImage = new Image(Assets.borderStoneRegion);
    // With a cellWidth of 110 the frame spans 10 to 470. columnToX puts column 3 at 356, so the
    // last cell ends at 466, leaving a 4 px rim that matches the gap between 10 and column 0 at
    // 14.
    boardImage.setBounds(10f, 10f, cellWidth * 4f + 20f, cellHeight * 4f + 20f);

    // scene2d draws later children over earlier ones, so labels sit above overlays, overlays above
    // bubbles, and bubbles above the frame.
    this.stage.addActor(backgroundGroup);
    this.stage.addActor(tileGroup);
    this.stage.addActor(overlayGroup);
    this.stage.addActor(labelGroup);

    // add content to groups
    backgroundGroup.addActor(boardImage);

    // Runs once the groups are on the stage, because slots and bubbles are created into
    // backgroundGroup and tileGroup.
    buildBoard();

    modeDialog = new ModeDialog(this.overlayGroup, this.labelGroup);
    optionWindow = new OptionWindow(this.overlayGroup);
    helpWindow = new HelpWindow(this.overlayGroup);

  }

  public final ModeDialog getModeDialog()
  {
    return modeDialog;
  }

  public final HelpWindow getHelpWindow()
  {
    return helpWindow;
  }

  public final OptionWindow getOptionWindow()
  {
    return optionWindow;
  }

  /**
   * The outer loop walks rows and the inner loop walks columns, but each slot is stored as
   * tiles[column][row], with bounds taken from columnToX and rowToY.
   */
  private void buildBoard()
  {
    if (this.stage == null)
    {
      return;
    }

    for (int i = 0; i < 4; i++)
    {
      for (int j = 0; j < 4; j++)
      {
        int x = columnToX(j);
        int y = rowToY(i);

        Rectangle cellBounds = new Rectangle(x, y, cellWidth, cellHeight);
        tiles[j][i] = new BubbleSlot(j, i, backgroundGroup, tileGroup, cellBounds);
      }
    }

    spawnTile();
    spawnTile();
  }

  /**
   * Places one bubble in a random free slot and records it in tileCount and in both occupancy
   * sets. It expects at least one free slot, because the do-while redraws column and row until the
   * slot is unoccupied.
   */
  private void spawnTile()
  {
    int rx = NumberUtils.randomInt(0, 3);
    int ry = NumberUtils.randomInt(0, 3);

    int column;
    int row;
    do
    {
      column = NumberUtils.randomInt(0, 3);
      row = NumberUtils.randomInt(0, 3);
    }
    while (tiles[column][row].isOccupied());

    int x = columnToX(column);
    int y = rowToY(row);

    Rectangle bubbleBounds = new Rectangle(x, y, cellWidth, cellHeight);

    int count = 0;

    int type = GameSettings.getInstance().getRandomType();

    // The range follows the ratio code from getRandomType. R12 uses randomInt(1, 2), R19 uses
    // randomInt(1, 9), and R24 uses randomInt(2, 4), redrawing any 3. A ratio with no case here
    // leaves count at 0.
    switch (Ratio.fromCode(type))
    {
      case R12:
        count = NumberUtils.randomInt(1, 2);
        break;
      case R19:
        count = NumberUtils.randomInt(1, 9);
        break;
      case R24:
        do
        {
          count = NumberUtils.randomInt(2, 4);
        } while (count == 3);

        break;
    }

    // A count of zero leaves the slot empty and the bookkeeping untouched, so tileCount still
    // matches the bubbles actually placed.
    if (count > 0)
    {
      tiles[column][row].spawnBubble(Assets.stoneRegion, bubbleBounds, count);
      // The first index goes into occupiedColumns and the second into occupiedRows, matching the
      // clear methods.
      this.occupiedColumns.add(column);
      this.occupiedRows.add(row);
      tileCount++;
    }
  }

  /**
   * Left edge in pixels: a 14 px start plus cellWidth and a 4 px gap for each earlier column,
   * truncated to int. With a cellWidth of 110, column 2 gives 14 + 220 + 8 = 242, and column 0
   * gives 14, the same value the formula would give.
   */
  private int columnToX(int c)
  {
    return c > 0 ? (int) (14f + (cellWidth * c + c * 4f)) : 14;
  }

  /**
   * Same layout on the y axis using cellHeight. Because scene2d y grows upward, row 0 is the
   * bottom row and row 3 the top.
   */
  private int rowToY(int r)
  {
    return r > 0 ? (int) (14f + (cellHeight * r + r * 4f)) : 14;
  }

  /**
   * Steps from location in direction using DirectionVectors.offset and returns the last cell that
   * is inside the 0 to 3 grid and unoccupied. The start cell holds the moving bubble and is never
   * tested. If the first step hits an edge or a bubble, the result equals location, which move
   * treats as no movement.
   */
  private Vector2 findSlideEnd(Direction direction, Vector2 location)
  {
    // The copy leaves the caller's vector unchanged.
    Vector2 lastOpenLocation = new Vector2(location);
    Vector2 nextLocation = new Vector2(location);

    while (true)
    {
      Vector2 workingLocation = DirectionVectors.offset(direction, lastOpenLocation);

      if (workingLocation.x >= 0 && workingLocation.x < 4 && workingLocation.y >= 0 && workingLocation.y < 4 && !tiles[(int) workingLocation.x][(int) workingLocation.y].isOccupied())
      {
        lastOpenLocation = workingLocation;
      }
      else
      {
        return lastOpenLocation;
      }
    }

  }

  /**
   * Removes row from occupiedRows when all four of its slots are empty: count starts at 1 and
   * stays 1 only then. move calls it after passBubble and passCount, so it sees the slots as they
   * are after the hand-off.
   */
  private void clearRowIfEmpty(int row)
  {
    int count = 1;
    for (int i = 0; i < 4; i++)
    {
      if (tiles[i][row].isOccupied())
      {
        count++;
      }
    }

    if (count == 1)
    {
      occupiedRows.remove(row);
    }
  }

  /**
   * Column version of clearRowIfEmpty, using the same count-from-1 test over the column's four
   * rows.
   */
  private void clearColumnIfEmpty(int column)
  {
    int count = 1;
    for (int i = 0; i < 4; i++)
    {
      if (tiles[column][i].isOccupied())
      {
        count++;
      }
    }

    if (count == 1)
    {
      occupiedColumns.remove(column);
    }
  }

  /**
   * Does nothing while GameSettings reports paused. valid records whether any bubble slid or
   * merged, and only then is a new bubble added and a sound played.
   */
  public final void move(Direction direction)
  {
    boolean valid = false;
    // check for game over: full board without equal neighbours
    if (!GameSettings.getInstance().isPaused())
    {
      // With tileCount at 16 every slot holds a bubble, so entries next to each other in a
      // collected list are neighbours on the board. The check runs before sliding, and the call
      // that finds game over returns without moving anything.
      if (this.tileCount >= 16)
      {
        boolean canMoveHorizontally = true;
        boolean canMoveVertically = true;
        // An equal pair within a column clears canMoveHorizontally, and one within a row clears
        // canMoveVertically. The inner break only ends the pair scan for the current line.
        for (int columnNumber : occupiedColumns)
        {
          List<BubbleSlot> bubbles = new ArrayList<BubbleSlot>();

          for (int i = 0; i < 4; i++)
          {
            if (tiles[columnNumber][i].isOccupied())
            {
              bubbles.add(tiles[columnNumber][i]);
            }
          }

          if (bubbles.size() > 1)
          {
            for (int j = 0; j < bubbles.size(); j++)
            {
              if (bubbles.get(j).isOccupied() && ((j + 1) < bubbles.size()) && bubbles.get(j).getCount() == bubbles.get(j + 1).getCount())
              {
                canMoveHorizontally = false;
                break;
              }
            }
          }

        }

        for (int rowNumber : occupiedRows)
        {
          List<BubbleSlot> bubbles = new ArrayList<BubbleSlot>();

          for (int i = 0; i < 4; i++)
          {
            if (tiles[i][rowNumber].isOccupied())
            {
              bubbles.add(tiles[i][rowNumber]);
            }
          }

          if (bubbles.size() > 1)
          {
            for (int j = 0; j < bubbles.size(); j++)
            {
              if (bubbles.get(j).isOccupied() && ((j + 1) < bubbles.size()) && bubbles.get(j).getCount() == bubbles.get(j + 1).getCount())
              {
                canMoveVertically = false;
                break;
              }
            }
          }
        }

        // Both flags still true means no line has an equal pair. The game pauses, so later calls
        // do nothing while it stays paused.
        if (canMoveHorizontally && canMoveVertically)
        {
          this.gameOver = true;

          optionWindow.setShown(true);
          GameSettings.getInstance().setPaused(true);

          // Reported only when a listener is set and the device is online. isR24 is true in R24
          // mode, and the best score of the current mode is passed.
          if (GameServicesManager.getInstance().getListener() != null)
          {
            if (GameSettings.getInstance().isInternetConnected())
            {
              boolean isR24 = GameSettings.getInstance().getRandomType() == Ratio.R24.getCode();
              GameServicesManager.getInstance().getListener().submitScore(isR24, isR24 ? GameSettings.getInstance().getBestScoreR24() : GameSettings.getInstance().getBestScoreR12());
            }
          }
          System.out.println("Win or game over XXX");
          return;
        }

      }

      switch (direction)
      {
        case LEFT:
        case RIGHT:
        {
          // Only occupiedColumns is changed in this loop, so iterating occupiedRows is not
          // disturbed. A horizontal slide never changes a bubble's second index, so this set stays
          // correct.
          for (int rowNumber : occupiedRows)
          {
            List<BubbleSlot> bubbles = new ArrayList<BubbleSlot>();

            // Lists the row's occupied slots starting from the target edge: column 3 first for
            // RIGHT, column 0 first for LEFT. Handling the nearest bubble first lets each later
            // one stop against a bubble already moved, since findSlideEnd treats occupied slots as
            // blocked.
            if (direction == Direction.RIGHT)
            {
              for (int i = 3; i >= 0; i--)
              {
                if (tiles[i][rowNumber].isOccupied())
                {
                  bubbles.add(tiles[i][rowNumber]);
                }
              }
            }
            else if (direction == Direction.LEFT)
            {
              for (int i = 0; i < 4; i++)
              {
                if (tiles[i][rowNumber].isOccupied())
                {
                  bubbles.add(tiles[i][rowNumber]);
                }
              }
            }

            if (bubbles.size() > 0)
            {
              if (bubbles.size() > 1)
              {
                // Empty slots are left out of the list, so equal counts merge across gaps. Example
                // for LEFT with counts of 3 at columns 1 and 3: the first slides to column 0, the
                // second moves onto it, column 0 ends with 6 and tileCount drops by one.
                for (int j = 0; j < bubbles.size(); j++)
                {
                  // All entries were occupied when collected; this skips a slot whose bubble was
                  // handed on earlier in this pass, so a bubble that has merged is not processed
                  // again.
                  if (bubbles.get(j).isOccupied())
                  {
                    if ((j + 1) < bubbles.size())
                    {
                      if (bubbles.get(j).getCount() == bubbles.get(j + 1).getCount())
                      {
                        // A bubble already at the target edge merges where it stands. After a
                        // slide, entry j is replaced by the destination slot so the merge below
                        // uses the new position.
                        if ((bubbles.get(j).getColumn() > 0 && direction == Direction.LEFT) || (bubbles.get(j).getColumn() < 3 && direction == Direction.RIGHT))
                        {
                          //can move over
                          Vector2 slideEnd = findSlideEnd(direction, new Vector2(bubbles.get(j).getColumn(), bubbles.get(j).getRow()));
                          // Acts only when findSlideEnd returned a different cell. The moveBubble
                          // target below is slot * cell size + (slot + 1) * 4 on each axis, so
                          // column 2 with a cellWidth of 110 gives 232.
                          if ((slideEnd.x != bubbles.get(j).getColumn()) || (slideEnd.y != bubbles.get(j).getRow()))
                          {
                            // moved
                            bubbles.get(j).moveBubble(new Vector2(slideEnd.x * cellWidth + (slideEnd.x + 1f) * 4f, slideEnd.y * cellHeight + (slideEnd.y + 1f) * 4f));
                            bubbles.get(j).passBubble(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                            bubbles.get(j).passCount(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                            this.clearColumnIfEmpty(bubbles.get(j).getColumn());
                            this.occupiedColumns.add((int) slideEnd.x);
                            bubbles.set(j, tiles[(int) slideEnd.x][(int) slideEnd.y]);
                          }
                        }

                        // The next bubble is animated onto slot j, j's own bubble is removed, and
                        // then j+1's bubble and count are passed into j.
                        bubbles.get(j + 1).moveBubble(new Vector2(bubbles.get(j).getColumn() * cellWidth + (bubbles.get(j).getColumn() + 1) * 4f, bubbles.get(j).getRow() * cellHeight + (bubbles.get(j).getRow() + 1) * 4f));
                        bubbles.get(j).getBubble().removeAll();
                        bubbles.get(j).clearBubble();

                        bubbles.get(j + 1).passBubble(bubbles.get(j));
                        bubbles.get(j + 1).passCount(bubbles.get(j));
                        // The score is read before setCount and doubled: merging two bubbles of 4
                        // shows 8 and leaves a count of 8.
                        bubbles.get(j).showScoreAt(new Vector2(bubbles.get(j).getColumn() * cellWidth + (bubbles.get(j).getColumn() + 1) * 4f, bubbles.get(j).getRow() * cellHeight + (bubbles.get(j).getRow() + 1) * 4f), (bubbles.get(j).getCount() * 2));
                        bubbles.get(j).setCount((bubbles.get(j).getCount() * 2));
                        this.clearColumnIfEmpty(bubbles.get(j + 1).getColumn());
                        this.occupiedColumns.add(bubbles.get(j).getColumn());
                        this.tileCount--;
                        valid = true;
                      }
                      else if (this.tileCount < 16)
                      {
                        // A plain slide without a merge, skipped on a full board. Entry j is not
                        // replaced, because later steps only compare entries after j.
                        Vector2 slideEnd = findSlideEnd(direction, new Vector2(bubbles.get(j).getColumn(), bubbles.get(j).getRow()));
                        if ((slideEnd.x != bubbles.get(j).getColumn()) || (slideEnd.y != bubbles.get(j).getRow()))
                        {
                          // moved
                          bubbles.get(j).moveBubble(new Vector2(slideEnd.x * cellWidth + (slideEnd.x + 1f) * 4f, slideEnd.y * cellHeight + (slideEnd.y + 1f) * 4f));
                          bubbles.get(j).passBubble(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                          bubbles.get(j).passCount(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                          this.clearColumnIfEmpty(bubbles.get(j).getColumn());
                          this.occupiedColumns.add((int) slideEnd.x);
                          valid = true;
                        }
                      }
                    }
                    else if (this.tileCount < 16)
                    {
                      // The last entry has nothing to merge with, so it can only slide up against
                      // the bubbles already handled.
                      Vector2 slideEnd = findSlideEnd(direction, new Vector2(bubbles.get(j).getColumn(), bubbles.get(j).getRow()));
                      if ((slideEnd.x != bubbles.get(j).getColumn()) || (slideEnd.y != bubbles.get(j).getRow()))
                      {
                        // moved
                        bubbles.get(j).moveBubble(new Vector2(slideEnd.x * cellWidth + (slideEnd.x + 1f) * 4f, slideEnd.y * cellHeight + (slideEnd.y + 1f) * 4f));
                        bubbles.get(j).passBubble(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                        bubbles.get(j).passCount(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                        this.clearColumnIfEmpty(bubbles.get(j).getColumn());
                        this.occupiedColumns.add((int) slideEnd.x);
                        valid = true;
                      }
                    }

                  }

                }
              }
              else
              {
                // A lone bubble slides to the edge; if it is already there, valid stays unchanged.
                if (bubbles.get(0).isOccupied())
                {
                  if (this.tileCount < 16)
                  {
                    Vector2 slideEnd = findSlideEnd(direction, new Vector2(bubbles.get(0).getColumn(), bubbles.get(0).getRow()));
                    if ((slideEnd.x != bubbles.get(0).getColumn()) || (slideEnd.y != bubbles.get(0).getRow()))
                    {
                      // moved
                      bubbles.get(0).moveBubble(new Vector2(slideEnd.x * cellWidth + (slideEnd.x + 1f) * 4f, slideEnd.y * cellHeight + (slideEnd.y + 1f) * 4f));
                      bubbles.get(0).passBubble(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                      bubbles.get(0).passCount(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                      this.clearColumnIfEmpty(bubbles.get(0).getColumn());
                      this.occupiedColumns.add((int) slideEnd.x);
                      valid = true;
                    }
                  }

                }
              }
            }
          }
          break;
        }
        case UP:
        case DOWN:
        {
          // Mirrors the horizontal case with the axes swapped. Only occupiedRows is changed
          // while occupiedColumns is iterated.
          for (int columnNumber : occupiedColumns)
          {
            List<BubbleSlot> bubbles = new ArrayList<BubbleSlot>();

            // UP lists the column from row 3 down and DOWN from row 0 up, so UP slides toward row
            // 3, the top row on screen.
            if (direction == Direction.UP)
            {
              for (int i = 3; i >= 0; i--)
              {
                if (tiles[columnNumber][i].isOccupied())
                {
                  bubbles.add(tiles[columnNumber][i]);
                }
              }
            }
            else if (direction == Direction.DOWN)
            {
              for (int i = 0; i < 4; i++)
              {
                if (tiles[columnNumber][i].isOccupied())
                {
                  bubbles.add(tiles[columnNumber][i]);
                }
              }
            }

            if (bubbles.size() > 0)
            {
              if (bubbles.size() > 1)
              {
                for (int j = 0; j < bubbles.size(); j++)
                {
                  if (bubbles.get(j).isOccupied())
                  {
                    if ((j + 1) < bubbles.size())
                    {
                      if (bubbles.get(j).getCount() == bubbles.get(j + 1).getCount())
                      {
                        // Same edge test on rows: row 0 for DOWN and row 3 for UP.
                        if ((bubbles.get(j).getRow() > 0 && direction == Direction.DOWN) || (bubbles.get(j).getRow() < 3 && direction == Direction.UP))
                        {
                          //can move over
                          Vector2 slideEnd = findSlideEnd(direction, new Vector2(bubbles.get(j).getColumn(), bubbles.get(j).getRow()));
                          if ((slideEnd.x != bubbles.get(j).getColumn()) || (slideEnd.y != bubbles.get(j).getRow()))
                          {
                            // moved
                            bubbles.get(j).moveBubble(new Vector2(slideEnd.x * cellWidth + (slideEnd.x + 1f) * 4f, slideEnd.y * cellHeight + (slideEnd.y + 1f) * 4f));
                            bubbles.get(j).passBubble(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                            bubbles.get(j).passCount(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                            this.clearRowIfEmpty(bubbles.get(j).getRow());
                            this.occupiedRows.add((int) slideEnd.y);
                            bubbles.set(j, tiles[(int) slideEnd.x][(int) slideEnd.y]);
                          }
                        }

                        bubbles.get(j + 1).moveBubble(new Vector2(bubbles.get(j).getColumn() * cellWidth + (bubbles.get(j).getColumn() + 1) * 4f, bubbles.get(j).getRow() * cellHeight + (bubbles.get(j).getRow() + 1) * 4f));
                        bubbles.get(j).getBubble().removeAll();
                        bubbles.get(j).clearBubble();

                        bubbles.get(j + 1).passBubble(bubbles.get(j));
                        bubbles.get(j + 1).passCount(bubbles.get(j));
                        bubbles.get(j).showScoreAt(new Vector2(bubbles.get(j).getColumn() * cellWidth + (bubbles.get(j).getColumn() + 1) * 4f, bubbles.get(j).getRow() * cellHeight + (bubbles.get(j).getRow() + 1) * 4f), (bubbles.get(j).getCount() * 2));
                        bubbles.get(j).setCount((bubbles.get(j).getCount() * 2));
                        this.clearRowIfEmpty(bubbles.get(j + 1).getRow());
                        this.occupiedRows.add(bubbles.get(j).getRow());
                        this.tileCount--;
                        valid = true;
                      }
                      else if (this.tileCount < 16)
                      {
                        Vector2 slideEnd = findSlideEnd(direction, new Vector2(bubbles.get(j).getColumn(), bubbles.get(j).getRow()));
                        if ((slideEnd.x != bubbles.get(j).getColumn()) || (slideEnd.y != bubbles.get(j).getRow()))
                        {
                          // moved
                          bubbles.get(j).moveBubble(new Vector2(slideEnd.x * cellWidth + (slideEnd.x + 1f) * 4f, slideEnd.y * cellHeight + (slideEnd.y + 1f) * 4f));
                          bubbles.get(j).passBubble(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                          bubbles.get(j).passCount(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                          this.clearRowIfEmpty(bubbles.get(j).getRow());
                          this.occupiedRows.add((int) slideEnd.y);
                          valid = true;
                        }
                      }
                    }
                    else if (this.tileCount < 16)
                    {
                      Vector2 slideEnd = findSlideEnd(direction, new Vector2(bubbles.get(j).getColumn(), bubbles.get(j).getRow()));
                      if ((slideEnd.x != bubbles.get(j).getColumn()) || (slideEnd.y != bubbles.get(j).getRow()))
                      {
                        // moved
                        bubbles.get(j).moveBubble(new Vector2(slideEnd.x * cellWidth + (slideEnd.x + 1f) * 4f, slideEnd.y * cellHeight + (slideEnd.y + 1f) * 4f));
                        bubbles.get(j).passBubble(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                        bubbles.get(j).passCount(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                        this.clearRowIfEmpty(bubbles.get(j).getRow());
                        this.occupiedRows.add((int) slideEnd.y);
                        valid = true;
                      }
                    }

                  }
                }
              }
              else
              {
                if (bubbles.get(0).isOccupied())
                {
                  if (this.tileCount < 16)
                  {
                    Vector2 slideEnd = findSlideEnd(direction, new Vector2(bubbles.get(0).getColumn(), bubbles.get(0).getRow()));
                    if ((slideEnd.x != bubbles.get(0).getColumn()) || (slideEnd.y != bubbles.get(0).getRow()))
                    {
                      // moved
                      bubbles.get(0).moveBubble(new Vector2(slideEnd.x * cellWidth + (slideEnd.x + 1f) * 4f, slideEnd.y * cellHeight + (slideEnd.y + 1f) * 4f));
                      bubbles.get(0).passBubble(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                      bubbles.get(0).passCount(tiles[(int) slideEnd.x][(int) slideEnd.y]);
                      this.clearRowIfEmpty(bubbles.get(0).getRow());
                      this.occupiedRows.add((int) slideEnd.y);
                      valid = true;
                    }
                  }

                }
              }
            }
          }
        }
      }

      // A move in which nothing slid or merged adds no bubble and plays no sound.
      if (valid)
      {
        // A free slot exists here, because a valid move either merged, which frees a slot, or
        // slid, which happens only while tileCount is below 16.
        spawnTile();

        if (GameSettings.getInstance().isSoundOn())
        {
          SoundManager.getInstance().play(SoundEffect.SLIDE);
        }
      }
    }
  }

}
