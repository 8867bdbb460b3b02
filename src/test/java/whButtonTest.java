/*
 * Tests the modal whButton dialog, whose constructor does not return until it is answered.
 * whenShown therefore starts a watcher thread first. That thread polls the open windows until a
 * whButton is showing, stores its screen location in where, and hands the dialog to the given
 * answer. The test thread then checks the index the dialog returns.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.util.function.Consumer;

import org.junit.Test;

// The modal whButton dialog, answered from another thread while its constructor blocks.
public class whButtonTest {
  /**
   * Written by the watcher thread and read only after the blocking constructor has returned.
   */
  static Point where;

  static void whenShown(Consumer<whButton> answer) {
    Thread t = new Thread(() -> {
      try {
        while (true) {
          for (Window w : Window.getWindows())
            if (w instanceof whButton && w.isShowing()) {
              // The pause lets the dialog finish its layout and placement before its location is
              // read and its button clicked.
              Thread.sleep(300);
              where = w.getLocation();
              answer.accept((whButton) w);
              return;
            }
          Thread.sleep(50);
        }
      } catch (InterruptedException e) { }
    });
    // A daemon thread cannot keep the JVM running if no dialog ever appears.
    t.setDaemon(true);
    t.start();
  }

  @Test public void pressedButtonGivesItsIndexCentredOnFrame() {
    Frame f = new Frame();
    f.setBounds(100, 100, 400, 300);
    whenShown(d -> {
      try {
        // This is the second button of the first panel, so the test expects index 1 back.
        Button b = (Button) ((java.awt.Panel) d.getComponent(0)).getComponent(1);
        Point p = b.getLocationOnScreen();
        Robot r = new Robot();
        r.mouseMove(p.x + b.getWidth() / 2, p.y + b.getHeight() / 2);
        r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
      } catch (Exception e) { throw new RuntimeException(e); }
    });
    whButton d = new whButton(f, new String[] {"Yes", "No", "Maybe", "Quit"}, 200, 100);
    assertEquals(1, d.button);
    assertEquals(130, d.getHeight());
    // The dialog is centred on the frame with the height it actually got. x = 100 + (400 - 200) /
    // 2 = 200 and y = 100 + (300 - 130) / 2 = 185.
    assertEquals(new Point(200, 185), where);
    d.dispose();
    f.dispose();
  }

  @Test public void closedDialogGivesMinusOne() {
    Frame f = new Frame();
    whenShown(d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
    whButton d = new whButton(f, new String[] {"Yes", "No"}, 150, 80);
    assertEquals(-1, d.button);
    d.dispose();
    f.dispose();
  }
}
