/*
 * Builds a "Top Players" list screen from parallel name, country and score arrays, giving each row
 * the same thumbnail image, and handles its back command by returning the display to the main
 * midlet's score canvas.
 */
package com.selbelor.sudoku;

import com.selbelor.nokia.uihelpers.CustomList;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FancyListView extends FancyCustomList implements CommandListener
{

    private final int MAX_ITEMS = 10;
    private Image[] thumbnail = new Image[MAX_ITEMS];
    private Command mBackCommand;

    /** Creates a new instance of FancyListView */
    public FancyListView(MIDlet parent, String[] aName, String[] aCountry, String[] aScore)
    {
        super("Top Players");

        setTheme(CustomList.createTheme(Display.getDisplay(parent)));

        int itemIndex = 0;
        // itemIndex only advances on a non-null name, so a null stops further rows: with names A,
        // B, null, D the list shows A and B, and the remaining passes keep rechecking index 2.
        for (int i = 0; i < MAX_ITEMS; ++i)
        {
            if (aName[itemIndex] != null)
            {
                // The image is loaded again for each row.
                thumbnail[itemIndex] = MMITMainMidlet.loadImage("gameButton/thumbnail.png");

                append(aName[itemIndex], aCountry[itemIndex], aScore[itemIndex], thumbnail[itemIndex]);
                itemIndex++;
            }

        }

        setFitPolicy(Choice.TEXT_WRAP_DEFAULT);

        mBackCommand = new Command("back", Command.BACK, 1);
        addCommand(mBackCommand);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d)
    {
        if (c == mBackCommand)
        {
            Midlet.mMainMidletS.mDisplay.setCurrent(Midlet.mMainMidletS.mScoreCanvas);
        }
    }
}
