/*
 * Represents one numbered sudoku tile. It loads a PNG chosen by its number, draws it at its x/y
 * position, and answers hit tests through a Rectangle. The constructors leave that rectangle null,
 * so setCordinates must run before isContains, and clearResources drops both the image and the
 * rectangle.
 */
package com.selbelor.sudoku;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.rectangle.IRectSelectedNotificationImpl;
import com.selbelor.utilities.rectangle.Rectangle;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SudokuImage implements IRectSelectedNotificationImpl
{
	private int x,y,no,row,column;
	private Image noImage;
	private Rectangle rectangle;
	private boolean popupEnable;
	
	
	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public boolean isPopupEnable() {
		return popupEnable;
	}

	public void setPopupEnable(boolean popupEnable) {
		this.popupEnable = popupEnable;
	}

	SudokuImage(int no) {
		this.no = no;
		loadImage();
	}
	
	SudokuImage(int no,int x,int y) {
		this.no = no;
		this.x = x;
		this.y = y;
		loadImage();
	}
	
	/**
	 * Reloads the image so the drawn tile follows the new number.
	 */
	public void setNo(int no) 
	{
		this.no = no;
		loadImage();
	}

	/**
	 * The hit box uses LevelDescription's fixed size, not the loaded image's, so with an
	 * imageWidth of 20 and x=10 its right edge is 30. setX and setY do not rebuild it.
	 */
	public void setCordinates(int x, int y) 
	{
		this.x = x;
		this.y = y;
		rectangle = new Rectangle(x, y, x + LevelDescription.imageWidth, y + LevelDescription.imageHeight, false);
	}

	public void loadImage()
	{
		noImage = MMITMainMidlet.loadImage(LevelDescription.imagePath+no+".png");	
	}

	public void paint(Graphics g)
	{
		g.drawImage(noImage, x, y, 0);
	}

	public int getNo()
	{
		return no;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
	
	/**
	 * Right edge from the loaded image's real width; needs noImage, so not after clearResources.
	 */
	public int getStarX() 
	{
		return getX()+noImage.getWidth();
	}
	
	public int getStarY() 
	{
		return getY()+noImage.getHeight();
	}
	
	public boolean isContains(int x, int y)
	{
		return rectangle.contains(x, y);
	}
	
	/**
	 * Selection notifications are ignored.
	 */
	public void RectSelectedNotification(int selectionNumber) 
	{
		
	}
	
	public void clearResources()
	{
		
		noImage=null;
		rectangle=null;
	}
	
		
}
