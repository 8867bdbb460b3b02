/*
 * Builds a 320 by 400 Frame, shows it, then repeatedly opens a whButton dialog and acts on the
 * chosen index. paint() does all drawing through wh_util calls on the Graphics it is given.
 */
import java.awt.Frame;
import java.awt.Graphics;
import java.io.File;

// The library's one short example: a Frame drawn with wh_util's calls, and a whButton that asks
// what to do until Quit is chosen or the dialog is closed.
public class whExample extends Frame {
  public void paint(Graphics g)
  { Graphics lg = g.create(20, 40, 40, 20);
    wh_util.whlogo1(lg);
    lg.translate(22, 0);
    wh_util.whlogo2(lg);
    g.setColor(java.awt.Color.blue);
    wh_util.printWalWords(g, "WH_UTIL 1.0", 70, 55);
    wh_util.printWords(g, "\\f1Red \\f4green \\b3\\f6blue on yellow\\b. and a long line that wraps",
                       20, 70, 250, "8", "  > ");
    // With "1LineOnly" printWords keeps the text to one line at the 200 pixel width instead of
    // wrapping it.
    wh_util.printWords(g, "One line only, cut at the edge with dots", 20, 100, 200, 16, "1LineOnly");
    wh_util.showwriter(g, 20, 120);
  }

  public static void main(String[] args)
  { whExample f = new whExample();
    f.setTitle("wh_util example");
    f.setSize(320, 400);
    f.setVisible(true);
    String[] labels = {"Capture screen", "Open author's page", "Quit"};
    int b;
    do
    { b = new whButton(f, labels, 200, 100).button;
      System.out.println("Chosen: " + (b < 0 ? "closed" : labels[b]));
      if (b == 0)
      { String name = wh_util.getFilename("capture", ".gif");
        wh_util.captureScreenImage();
        System.out.println("Saved " + name + ", " + new File(name).length() + " bytes"); }
      if (b == 1)
      { wh_util.openMyPage();
        System.out.println("Asked the browser (netscape) to open the author's page"); }
    } while (b == 0 || b == 1);
    System.exit(0);
  }
}
