/*
 * Shows the leaderboard screen and handles score submission. When shown with Midlet.IsShowScore
 * set, it loads the local best from FileHandler and sets an HttpConnectionHandler as the current
 * screen to fetch the top list. That handler's callback parses the reply into mName, mCountry and
 * mScore, then switches back to this canvas for painting. SubmitScore builds a name and country
 * form that is handled by commandAction. It keeps a new local best and posts the score through
 * PostScoreData, whose callback parses the returned list and shows a rank alert.
 */
package com.selbelor.sudoku;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.HttpConnectionHandler;
import com.selbelor.utilities.canvas.ILoadingScreenCallback;
import com.selbelor.utilities.tools.FileHandler;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class ScoreCanvas extends Canvas implements IButtonInterface,
		CommandListener {
	/**
	 * Supplies the display and the shared mScoreCanvas instance that every callback switches back
	 * to.
	 */
	Midlet mMidlet;
	private Image mBackGround;
	private ButtonClass mViewMoreScore;
	private ButtonClass mChangeNameButton;
	private ButtonClass mBackButton;
	/**
	 * mBack is reassigned by both enterLocalNameForm and SubmitScore, so a listener compares
	 * against whichever Back command was built last.
	 */
	private Command ok, skip, mBack;
	private Command okCommand, skipCommand;
	private TextField mLocalNameTextfield, mNameText, mCountryText;
	final int BUTTON_ID_VIEWMORE = 1;
	final int BUTTON_ID_CHANGENAME = 2;
	final int BUTTON_ID_BACK = 3;
	/**
	 * Parallel arrays filled by the top-list parser; index i of each array describes the same
	 * leaderboard row, capped at ten rows.
	 */
	private String[] mName = new String[10];
	private String mScore[] = new String[10];
	private String mCountry[] = new String[10];
	int mTopCount = 0;
	private String returnData = "";
	private String link = "http://scores.example/score/TopScorer.aspx";
	private String mLocalPlayer = "Not found";
	private String currentUser = "Unknown";
	private String currentUserCountry = "Not found";
	private String mLocalCountryName = "Not Found";
	private String mLocalScore = "0";
	private Form mSubmitForm;
	private int mMainScore = 0;

	/**
	 * Images and buttons are rebuilt every time the canvas becomes visible, because showNotify
	 * runs again after each form, list or loading screen returns here.
	 */
	protected void showNotify() {
		super.showNotify();
		mBackGround = MMITMainMidlet.loadImage("menu/scorebg.jpg");
		mViewMoreScore = new ButtonClass("gameButton/more.png",
				"gameButton/morep.png", 85, 179, BUTTON_ID_VIEWMORE, this);
		mChangeNameButton = new ButtonClass("gameButton/change.png",
				"gameButton/changep.png", 76, 343, BUTTON_ID_CHANGENAME, this);
		mBackButton = new ButtonClass("image/home1.png", "image/home1p.png", 0,
				0, BUTTON_ID_BACK, this);
		// Places the home button in the bottom-right corner, 3 px from the right edge and 2 px
		// from the bottom.
		mBackButton.SetCordinates(MMITMainMidlet.GetScreenWidth()
				- mBackButton.GetWidthOfImage() - 3, MMITMainMidlet
				.GetScreenHeight()
				- mBackButton.GetHeightOfImage() - 2);
		if (Midlet.IsShowScore) {
			// Clears the first row so paint skips the stale leader until the new reply arrives.
			mName[0] = null;
			mScore[0] = null;
			getScore();
		}
	}

	protected void hideNotify() {
		super.hideNotify();
		// Clearing the flag here matters: showing the loading screen hides this canvas, so the
		// callback's setCurrent back to it does not fetch again and loop.
		Midlet.IsShowScore = false;
	}

	public ScoreCanvas(Midlet aMidlet) {
		mMidlet = aMidlet;
		setFullScreenMode(true);
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
			public void Exit() {
				mMidlet.StartMainMenu();
			}
		});
	}

	protected void paint(Graphics g) {
		// Only row 0 of the fetched list is drawn here; the full list is reached through the
		// view-more button.
		g.drawImage(mBackGround, 0, 0, 0);
		if (mName[0] != null)
			g.drawString(mName[0], 88, 130, 0);
		if (mScore[0] != null) {
			System.out.println("Score  " + mScore);
			System.out.println("Scorrrrrrrr" + mScore[0]);
			g.drawString(mScore[0], 88, 150, 0);
		}
		g.drawString(mLocalPlayer, 88, 297, 0);
		g.drawString(mLocalScore, 88, 320, 0);
		mViewMoreScore.DrawButtons(g);
		mChangeNameButton.DrawButtons(g);
		// The on-screen home button is drawn and hit-tested only when the device lacks a hardware
		// back key.
		if (MMITMainMidlet.IsHardwareBackKeySupported() == false)
			mBackButton.DrawButtons(g);
	}

	private void getScore() {
		// Getting the data from server...
		String url = link + "?GameCode=" + Midlet.GameCode;
		mLocalPlayer = FileHandler.ReadData("PlayerName", "Not found");
		// The stored score is subtracted from 10000 and shown as a time, e.g. a stored 6400 gives
		// 3600 and "01:00:00".
		mLocalScore = Convert_Time(10000
				- Integer.parseInt(FileHandler.ReadData("Score", "0")));
		try {
			getScoreData(url);
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (SecurityException ex) {
			// On a SecurityException the network step is dropped and this canvas is shown again
			// with the local data only.
			mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
		}
	}

	public void getScoreData(String url) throws IOException {
		// The handler is itself a displayable; it is shown at the end of this method, and the
		// callback receives the reply text once loading finishes.
		HttpConnectionHandler handler = new HttpConnectionHandler(url,
				new ILoadingScreenCallback() {
					public void LoadingCanvasCallback(String data) {
						returnData = data;
						// Each entry is "name country score<br/>", with '_' standing for spaces
						char[] dataArray = returnData.toCharArray();
						int j = 0;
						int k = 0;
						int l = 0;
						String Ch = "";
						boolean isName = true;
						boolean isCountry = false;
						// Three-state parser. Name characters run up to a space, then country
						// characters up to the next space, then score characters up to "<br/>".
						// Underscores become spaces. E.g. "Ann_Lee US 9000<br/>" yields "Ann Lee",
						// "US" and Convert_Time(1000) = "00:16:40". Rows past the tenth are parsed
						// but not stored.
						for (int i = 0; i < dataArray.length;) {
							if (dataArray[i] != ' ' && isName == true) {
								Ch = Ch + String.valueOf(dataArray[i]);
								i++;
							} else if (dataArray[i] == ' ' && isName == true) {
								if (j < mName.length) {
									mName[j++] = Ch;
									mName[j - 1] = mName[j - 1].replace('_', ' ');
									System.out.println("name=" + mName[j - 1]);
								}
								Ch = "";
								isName = false;
								isCountry = true;
								i++;
							} else if (dataArray[i] != ' ' && isCountry == true) {
								Ch = Ch + String.valueOf(dataArray[i]);
								i++;
							} else if (dataArray[i] == ' ' && isCountry == true) {
								if (l < mCountry.length) {
									mCountry[l++] = Ch;
									mCountry[l - 1] = mCountry[l - 1].replace('_',
											' ');
									System.out.println("Country="
											+ mCountry[j - 1]);
								}
								Ch = "";
								isName = false;
								isCountry = false;
								i++;
							} else if (isName == false && isCountry == false
									&& dataArray[i] != ' '
									&& dataArray[i] != '<'
									&& charAt(dataArray, i + 1) != 'b'
									&& charAt(dataArray, i + 2) != 'r'
									&& charAt(dataArray, i + 3) != '/'
									&& charAt(dataArray, i + 4) != '>') {
								Ch = Ch + String.valueOf(dataArray[i]);
								i++;
							} else if (dataArray[i] == '<'
									&& charAt(dataArray, i + 1) == 'b'
									&& charAt(dataArray, i + 2) == 'r'
									&& charAt(dataArray, i + 3) == '/'
									&& charAt(dataArray, i + 4) == '>') {
								if (k < mScore.length) {
									mScore[k++] = Convert_Time(10000
											- Integer.parseInt(Ch));
									System.out.println("Score="
											+ mScore[k - 1]);
								}
								Ch = "";
								isName = true;
								isCountry = false;
								// Skips the five characters of "<br/>" and returns to reading a
								// name.
								i += 5;
							} else {
								i++;
							}
						}
						mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
					}
				});
		mMidlet.mDisplay.setCurrent(handler);
	}

	/**
	 * Splits seconds into hours, minutes and seconds, each padded to two digits. E.g. 3725 gives 1
	 * h, 125 s left, 2 min and 5 s, so "01:02:05".
	 */
	private String Convert_Time(int sec) {
		int hour, min, divMin, divSec;
		hour = sec / (60 * 60);
		divMin = sec % (60 * 60);
		min = divMin / 60;
		divSec = divMin % 60;
		return (hour < 10 ? "0" + String.valueOf(hour) : String
				.valueOf(hour))
				+ ":"
				+ (min < 10 ? "0" + String.valueOf(min) : String.valueOf(min))
				+ ":"
				+ (divSec < 10 ? "0" + String.valueOf(divSec) : String
						.valueOf(divSec));
	}

	/**
	 * Returns '\0' past the end, so the "<br/>" lookahead near the end of the reply cannot index
	 * out of bounds.
	 */
	private static char charAt(char[] data, int index) {
		return index < data.length ? data[index] : '\0';
	}

	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		mViewMoreScore.IsButtonPointerPressed(x, y);
		mChangeNameButton.IsButtonPointerPressed(x, y);
		if (MMITMainMidlet.IsHardwareBackKeySupported() == false)
			mBackButton.IsButtonPointerPressed(x, y);
		repaint();
	}

	public void ButtonClickNotification(int i) {
		switch (i) {
		case BUTTON_ID_VIEWMORE:
			// Passes the same arrays, so the list shows whatever the last fetch stored, including
			// null slots when fewer than ten rows arrived.
			FancyListView fancy = new FancyListView(Midlet.mMainMidletS, mName,
					mCountry, mScore);
			mMidlet.mDisplay.setCurrent(fancy);
			break;
		case BUTTON_ID_CHANGENAME:
			enterLocalNameForm();
			break;
		case BUTTON_ID_BACK:
			mMidlet.StartMainMenu();
			break;
		default:
			break;
		}
	}

	/**
	 * A new form is built on each call; the error alert's only command calls this method again,
	 * which gives a fresh, empty form.
	 */
	private void enterLocalNameForm() {
		Form f = new Form("Name");
		f.append("Enter your name:");
		ok = new Command("OK", Command.OK, 1);
		mBack = new Command("Back", Command.BACK, 0);
		skip = new Command("Skip", Command.OK, 2);
		mLocalNameTextfield = new TextField("Name", null, 15, TextField.ANY);
		f.append(mLocalNameTextfield);
		f.addCommand(ok);
		f.addCommand(skip);
		f.addCommand(mBack);
		f.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				if (c == ok) {
					if (mLocalNameTextfield.getString().equals("")) {
						Alert a = new Alert("Error");
						a.setTimeout(Alert.FOREVER);
						a.addCommand(new Command("Cancel", Command.BACK, 1));
						a.setString("Please enter player name.");
						a.setCommandListener(new CommandListener() {
							public void commandAction(Command c, Displayable d) {
								enterLocalNameForm();
							}
						});
						mMidlet.mDisplay.setCurrent(a);
					} else {
						// The new name is stored and shown as the local player, but the stored
						// score is left as it was.
						mLocalPlayer = mLocalNameTextfield.getString();
						FileHandler.WriteData("PlayerName", mLocalPlayer);
						mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
					}
				}
				if (c == skip) {
					mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
				}
				if (c == mBack) {
					mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
				}
			}
		});
		mMidlet.mDisplay.setCurrent(f);
	}

	// Network...........................................................................
	public void SubmitScore(int aScore) {
		mMainScore = aScore;
		mSubmitForm = new Form("Name");
		mSubmitForm.append("Enter player name");
		mBack = new Command("Back", Command.BACK, 0);
		okCommand = new Command("OK", Command.OK, 1);
		skipCommand = new Command("Skip", Command.OK, 2);
		mNameText = new TextField("Name", null, 15, TextField.ANY);
		mCountryText = new TextField("Country", null, 20, TextField.ANY);
		String nameStr = FileHandler.ReadData("PlayerName", "Not found");
		String countryStr = FileHandler.ReadData("Country", "Not found");

		if (nameStr.equals("Not found")) {
			mNameText.setString("");
			mCountryText.setString("");
		} else {
			mNameText.setString(nameStr);
			mCountryText.setString(countryStr);
		}
		mSubmitForm.append(mNameText);
		mSubmitForm.append(mCountryText);
		mSubmitForm.addCommand(okCommand);
		mSubmitForm.addCommand(mBack);
		mSubmitForm.addCommand(skipCommand);
		mSubmitForm.setCommandListener(this);
		MMITMainMidlet.GetDisplay().setCurrent(mSubmitForm);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == okCommand) {
			// Rejects empty fields and the literal placeholder texts; the retry alert rebuilds the
			// form through SubmitScore with the same score.
			if (mNameText.getString().equals("")
					|| mCountryText.getString().equals("")
					|| mNameText.getString().equals("Enter name")
					|| mCountryText.getString().equals("Enter country")) {
				Alert a = new Alert("Error");
				a.setTimeout(Alert.FOREVER);
				a.addCommand(new Command("Cancel", Command.BACK, 1));
				a.setString("Please enter player name and Country.");
				a.setCommandListener(new CommandListener() {
					public void commandAction(Command c, Displayable d) {
						SubmitScore(mMainScore);
					}
				});
				MMITMainMidlet.GetDisplay().setCurrent(a);
			} else {
				try {
					currentUser = mNameText.getString();
					currentUserCountry = mCountryText.getString();
					mLocalPlayer = FileHandler.ReadData("PlayerName",
							"Not found");
					mLocalCountryName = FileHandler.ReadData("Country",
							"Not found");
					mLocalScore = FileHandler.ReadData("Score", "0");

					// The saved name, country and score are replaced only when the new score is
					// strictly higher than the stored one. Equal scores keep the earlier player.
					if (mMainScore > Integer.parseInt(mLocalScore)) {
						mLocalPlayer = currentUser;
						mLocalCountryName = currentUserCountry;
						mLocalScore = String.valueOf(mMainScore);
						FileHandler.WriteData("PlayerName", currentUser);
						FileHandler.WriteData("Country", mLocalCountryName);
						FileHandler
								.WriteData("Score", String.valueOf(mMainScore));
					}

					// Spaces become underscores before being placed in the query string; the
					// parser turns underscores back into spaces.
					String user = currentUser.replace(' ', '_');
					String country = currentUserCountry.replace(' ', '_');

					String url = link + "?GameCode=" + Midlet.GameCode
							+ "&Name=" + user + "&Country=" + country
							+ "&Score=" + mMainScore;
					try {
						PostScoreData(url);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				} catch (IllegalArgumentException e) {
					MMITMainMidlet.GetDisplay().setCurrent(
							Midlet.mMainMidletS.mMainMenu);
				}
			}
		}
		if (c == skipCommand || c == mBack) {
			MMITMainMidlet.GetDisplay().setCurrent(Midlet.mMainMidletS.mMainMenu);
		}
	}

	public void PostScoreData(String url) throws IOException {
		HttpConnectionHandler handler = new HttpConnectionHandler(url,
				new ILoadingScreenCallback() {
					public void LoadingCanvasCallback(String data) {
						// Same "name country score<br/>" format as the top score list
						String[] Name = new String[10];
						String[] Country = new String[10];
						String[] Score = new String[10];
						char[] dataArray = data.toCharArray();
						int j = 0;
						int k = 0;
						int l = 0;
						String Ch = "";
						boolean isName = true;
						boolean isCountry = false;
						boolean isTopScorer = false;
						System.out.println(dataArray.length);
						for (int i = 0; i < dataArray.length;) {
							if (dataArray[i] != ' ' && isName == true) {
								Ch = Ch + String.valueOf(dataArray[i]);
								i++;
							} else if (dataArray[i] == ' ' && isName == true) {
								if (j < Name.length) {
									Name[j++] = Ch;
									Name[j - 1] = Name[j - 1].replace('_', ' ');
									System.out.println("name=" + Name[j - 1]);
								}
								Ch = "";
								isName = false;
								isCountry = true;
								i++;
							} else if (dataArray[i] != ' ' && isCountry == true) {
								Ch = Ch + String.valueOf(dataArray[i]);
								i++;
							} else if (dataArray[i] == ' ' && isCountry == true) {
								if (l < Country.length) {
									Country[l++] = Ch;
									Country[l - 1] = Country[l - 1]
											.replace('_', ' ');
									System.out
											.println("Country=" + Country[j - 1]);
								}
								Ch = "";
								isName = false;
								isCountry = false;
								i++;
							} else if (isName == false && isCountry == false
									&& dataArray[i] != ' '
									&& dataArray[i] != '<'
									&& charAt(dataArray, i + 1) != 'b'
									&& charAt(dataArray, i + 2) != 'r'
									&& charAt(dataArray, i + 3) != '/'
									&& charAt(dataArray, i + 4) != '>') {
								Ch = Ch + String.valueOf(dataArray[i]);
								i++;
							} else if (dataArray[i] == '<'
									&& charAt(dataArray, i + 1) == 'b'
									&& charAt(dataArray, i + 2) == 'r'
									&& charAt(dataArray, i + 3) == '/'
									&& charAt(dataArray, i + 4) == '>') {
								if (k < Score.length) {
									Score[k++] = Ch;
									System.out.println("Score=" + Score[k - 1]);
								}
								Ch = "";
								isName = true;
								isCountry = false;
								i += 5;
							} else {
								i++;
							}
						}
						// Looks for the first row whose name, with underscores turned back into
						// spaces, equals the typed name and whose score equals the submitted one.
						// Row 0 means first rank; any other match means top ten.
						for (int i = 0; i < 10; i++) {
							if (currentUser.equals(Name[i])
									&& mMainScore == Integer.parseInt(Score[i])) {
								isTopScorer = true;
								String str = "";
								if (i == 0)
									str = "You have achieved 1st rank :)";
								else
									str = "You are among the 10 top scorer in the world :)";
								Alert alert = new Alert("Congratulations");
								alert.setTimeout(Alert.FOREVER);
								alert.setString(str);
								Command ok = new Command("Cancel",
										Command.OK, 0);
								alert.addCommand(ok);
								alert.setCommandListener(new CommandListener() {
									public void commandAction(Command c,
											Displayable d) {
										Midlet.mMainMidletS.mDisplay
												.setCurrent(Midlet.mMainMidletS.mMainMenu);
									}
								});
								MMITMainMidlet.GetDisplay().setCurrent(alert);
								break;
							}
						}
						// When no row matches, a consolation alert is shown; its only command
						// returns to the main menu, like the success alert.
						if (isTopScorer == false) {
							Alert alert = new Alert("Alert");
							alert.setTimeout(Alert.FOREVER);
							alert
									.setString("You are not among the top scorer :( Best of luck for next time.");
							Command ok = new Command("Cancel", Command.OK,
									0);
							alert.addCommand(ok);
							alert.setCommandListener(new CommandListener() {
								public void commandAction(Command c,
										Displayable d) {
									Midlet.mMainMidletS.mDisplay
											.setCurrent(Midlet.mMainMidletS.mMainMenu);
								}
							});
							MMITMainMidlet.GetDisplay().setCurrent(alert);
						}
					}
				});
		MMITMainMidlet.GetDisplay().setCurrent(handler);
	}
}
