/*
 * Exercises wh_util's static calls directly and checks their return values, files, sockets or
 * pixels. Drawing tests paint onto an off-screen BufferedImage and look for exact colours. Network
 * tests use a loopback ServerSocket and the HTTP helper from wh_utilProgramTest. The capture test
 * needs a real screen.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

// wh_util's static calls as AWT programs and applets use them.
public class wh_utilLibraryTest {
  /**
   * A new TYPE_INT_RGB image starts all black, so any other colour found in it was drawn by the
   * call under test.
   */
  static BufferedImage img() { return new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB); }

  /**
   * Scans every pixel and returns true at the first exact RGB match.
   */
  static boolean has(BufferedImage im, Color c) {
    for (int x = 0; x < im.getWidth(); x++)
      for (int y = 0; y < im.getHeight(); y++)
        if (im.getRGB(x, y) == c.getRGB()) return true;
    return false;
  }

  @Test public void saynumNCrAndIdReturnResults() {
    assertEquals("One Hundred", wh_util.saynum(100));
    assertEquals("One Thousand and One Hundred", wh_util.saynum(1100));
    assertEquals("Seven Million and Fifteen", wh_util.saynum(7000015));
    // 49 choose 6 is 13983816.
    assertEquals(13983816L, wh_util.nCr(49, 6));
    assertEquals("9", wh_util.ID("12345678"));
  }

  @Test public void datesAndDayNumbers() {
    assertTrue(wh_util.nowDayTime("-", ":").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    assertTrue(wh_util.nowDayTime("NIL", "").matches("\\d{6}"));
    // Day numbers count 1 January of year 1 as day 1. Invalid dates return 0: 1900 has no 29
    // February, month 13 does not exist, and year 0 is rejected.
    assertEquals(1, wh_util.countDays(1, 1, 1));
    assertEquals(730180, wh_util.countDays(2000, 3, 1));
    assertTrue(wh_util.countDays(2000, 2, 29) > 0);
    assertEquals(0, wh_util.countDays(1900, 2, 29));
    assertEquals(0, wh_util.countDays(2001, 13, 1));
    assertEquals(0, wh_util.countDays(0, 1, 1));
    // From 2000-01-01 to 2000-03-01 is 31 days of January plus 29 of leap February, which makes
    // 60.
    assertEquals(60, wh_util.twoDays(2000, 1, 1, 2000, 3, 1));
    LocalDate t = LocalDate.now().plusDays(3);
    assertEquals(3, wh_util.fromToday(t.getYear(), t.getMonthValue(), t.getDayOfMonth()));
  }

  @Test public void whparamBoundsAndPadding() {
    // Input is trimmed. A value above the maximum gives the default, and so does "-5" even though
    // it lies inside -10..10. Null also gives the default.
    assertEquals(42, wh_util.whparam(" 42 ", 2, 1, 100));
    assertEquals(2, wh_util.whparam("150", 2, 1, 100));
    assertEquals(2, wh_util.whparam("-5", 2, -10, 10));
    assertEquals(7, wh_util.whparam(null, 7, 1, 100));
    // The float form drops the thousands comma but returns the default for exponent notation such
    // as "1e3".
    assertEquals(1234.5f, wh_util.whparam("1,234.5", 2f, 0f, 9999f), 0f);
    assertEquals(2f, wh_util.whparam("1e3", 2f, 0f, 9999f), 0f);
    // whStr right-aligns to the width with thousands separators, and floats get two decimals. A
    // string longer than the width keeps its rightmost characters. whLStr pads on the right with
    // the given character.
    assertEquals("  1,234", wh_util.whStr(1234, 7));
    assertEquals("  22.50", wh_util.whStr(22.5f, 7));
    assertEquals("345", wh_util.whStr("12345", 3));
    assertEquals("2200", wh_util.whLStr("22", 4, "0"));
  }

  @Test public void whslitFormsAndReplace() {
    // The number selects a 1-based field between separators. -1 gives everything after the first
    // separator, or "" when there is none. A string third argument replaces only the first
    // separator.
    assertEquals("1", wh_util.whslit("1a2b3a4", "a", 1));
    assertEquals("2b3", wh_util.whslit("1a2b3a4", "a", 2));
    assertEquals("4", wh_util.whslit("1a2b3a4", "a", 3));
    assertEquals("2b3a4", wh_util.whslit("1a2b3a4", "a", -1));
    assertEquals("", wh_util.whslit("1b2", "a", -1));
    assertEquals("1b2", wh_util.whslit("1b2", "a", 1));
    assertEquals("1+2b3a4", wh_util.whslit("1a2b3a4", "a", "+"));
    assertEquals(" 1   2   3 ", wh_util.whslitAll(" 1,  2,  3 ", ",", " "));
    // Returns the text after the first "aa" up to the next "12": "aaaa1234" gives "aa".
    assertEquals("aa", wh_util.whBetween("aaaa1234", "aa", "12"));
    // Replaces from the start marker through the first end marker after it. Identical markers
    // match at the same place, so only that one "[" is replaced.
    assertEquals("1+4", wh_util.whReplace("1a2b3c3d4", "a", "d", "+"));
    assertEquals("x+y[z", wh_util.whReplace("x[y[z", "[", "[", "+"));
    // The search starts at index 3, so the first "[1]" is skipped and "[2]" at index 5 is
    // replaced.
    assertEquals("a[1]b+", wh_util.whReplace("a[1]b[2]", "[", "]", "+", 3));
    assertEquals("abc", wh_util.whReplace("abc", "[", "]", "+"));
  }

  @Test public void cutCleanAndObscene() {
    assertEquals("a_b_c_", wh_util.cutWords("a-b+c-", "-+", "_"));
    assertEquals("Hithereok", wh_util.cutPunWords("Hi, there!\u3000ok"));
    // The \f and \b codes are removed with their digit, and a doubled backslash becomes one.
    assertEquals("ab\\c", wh_util.cleanWords("a\\f1b\\\\c\\b2"));
    // Clean text comes back unchanged, format codes included. Flagged text returns "" even when
    // split by punctuation, written in fullwidth letters or broken by a code. Eleven repeated z's
    // and the trailing run of spaces are also emptied, while ten z's pass.
    assertEquals("a \\f1nice day", wh_util.noObscene("a \\f1nice day"));
    assertEquals("", wh_util.noObscene("f.u c-k"));
    assertEquals("", wh_util.noObscene("\uff46\uff35ck"));
    assertEquals("", wh_util.noObscene("fu\\f1ck"));
    assertEquals("", wh_util.noObscene("zzzzzzzzzzz"));
    assertEquals("zzzzzzzzzz", wh_util.noObscene("zzzzzzzzzz"));
    assertEquals("", wh_util.noObscene("ok         "));
  }

  @Test public void big5AndHexBothWays() {
    String b5 = wh_util.unicodeToB5("\u4e2dA");
    // The Chinese character becomes two Big5 byte characters and the A one, which gives 3.
    assertEquals(3, b5.length());
    assertEquals("\u4e2dA", wh_util.b5ToUnicode(b5));
    // Each character becomes four lowercase hex digits. Uppercase hex reads back, and text that is
    // not hex comes back unchanged.
    assertEquals("00414e2d", wh_util.toHexString("A\u4e2d"));
    assertEquals("A\u4e2d", wh_util.hex2String("00414E2D"));
    assertEquals("zz12", wh_util.hex2String("zz12"));
  }

  @Test public void filesAndNextFreeName() throws IOException {
    File dir = Files.createTempDirectory("whfiles").toFile();
    String f = new File(dir, "t.txt").getPath();
    // Without the flag writefile overwrites, and with true it appends. Each write reads back
    // ending in a newline.
    wh_util.writefile(f, "one");
    wh_util.writefile(f, "two", true);
    assertEquals("one\ntwo\n", wh_util.readfile(f));
    wh_util.writefile(f, "x");
    assertEquals("x\n", wh_util.readfile(f));
    assertTrue(wh_util.isExists(f));
    assertFalse(wh_util.isExists(dir.getPath()));
    // A missing file reads as "", and isExists is false for a directory.
    assertEquals("", wh_util.readfile(f + ".none"));
    String prefix = new File(dir, "capture").getPath();
    // The next free three-digit number is used: 000 first, then 002 once 000 and 001 exist.
    assertEquals(prefix + "000.gif", wh_util.getFilename(prefix, ".gif"));
    new File(prefix + "000.gif").createNewFile();
    new File(prefix + "001.gif").createNewFile();
    assertEquals(prefix + "002.gif", wh_util.getFilename(prefix, ".gif"));
    for (File c : dir.listFiles()) c.delete();
    dir.delete();
  }

  @Test public void networkCallsOnLoopback() throws IOException {
    int closed;
    // Port 0 picks a free port. Once the socket closes nobody listens there, so IP and checkPort
    // both return "".
    try (ServerSocket ss = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
      int p = ss.getLocalPort();
      assertEquals("127.0.0.1", wh_util.IP("localhost", p));
      assertEquals("Port " + p + " from localhost is using.", wh_util.checkPort("localhost", p));
      closed = p;
    }
    assertEquals("", wh_util.IP("localhost", closed));
    assertEquals("", wh_util.checkPort("localhost", closed));
    HttpServer http = wh_utilProgramTest.serve("a\r\nb");
    File f = File.createTempFile("urlfile", ".txt");
    try {
      String url = "http://localhost:" + http.getAddress().getPort() + "/";
      // urlobj reads line by line, so CRLF comes back as "\n" with a trailing newline. urlfile
      // instead copies the bytes unchanged.
      assertEquals("a\nb\n", wh_util.urlobj(url));
      wh_util.urlfile(url, f.getPath());
      assertEquals("a\r\nb", new String(Files.readAllBytes(f.toPath()), "UTF-8"));
    } finally { http.stop(0); f.delete(); }
  }

  @Test public void browserGetsRemoteOpenUrl() throws IOException {
    // stubs/netscape is first on PATH for the tests (pom.xml) and logs its arguments here.
    File log = new File("netscape.log");
    log.delete();
    // The netscape log is only written when neither Windows nor Mac is detected, so this guards
    // the expected output.
    assertFalse(wh_util.isWindowsPlatform() || wh_util.isMacPlatform());
    wh_util.openWebpage(8080);
    wh_util.openWebpage();
    wh_util.openMyPage();
    assertEquals("-remote openURL(http://localhost:8080)\n-remote openURL(http://localhost)\n"
        + "-remote openURL(http://homepage.example/rivera)\n", new String(Files.readAllBytes(log.toPath())));
    log.delete();
  }

  @Test public void printWordsColoursAndWrapping() {
    BufferedImage im = img();
    Graphics g = im.getGraphics();
    // The String form returns its argument and the int form its index. 39 is out of range and
    // gives -1. Here 1 sets red and 6 sets blue.
    assertEquals("1", wh_util.setColor(g, "1"));
    assertEquals(Color.red, g.getColor());
    assertEquals(-1, wh_util.setColor(g, 39));
    assertEquals(6, wh_util.setColor(g, 6));
    assertEquals(Color.blue, g.getColor());
    int h = g.getFontMetrics().getAscent() + g.getFontMetrics().getDescent();
    // printWords returns the height it used, one line being ascent plus descent. The codes in this
    // text leave red, yellow and white pixels.
    assertEquals(h, wh_util.printWords(g, "\\b1\\f3WW\\b.\\f.WW", 0, 0));
    assertTrue(has(im, Color.red));
    assertTrue(has(im, Color.yellow));
    assertTrue(has(im, Color.white));
    // The trailing newline starts a second line, so the result is 2h.
    assertEquals(2 * h, wh_util.printWords(g, "W\n", 0, 0, 100, 6, ""));
    assertTrue(has(im, Color.blue));
    // Ten W's do not fit in 30 pixels. "1LineOnly" holds them to one line, while "> " wraps them
    // over more than two.
    assertEquals(h, wh_util.printWords(g, "WWWWWWWWWW", 0, 0, 30, "9", "1LineOnly"));
    assertTrue(wh_util.printWords(g, "WWWWWWWWWW", 0, 0, 30, "9", "> ") > 2 * h);
    assertEquals(h, wh_util.printWords(img().getGraphics(), 42, 0, 0));
    BufferedImage blank = img();
    // Even empty text reports a positive height.
    assertTrue(wh_util.showwriter(blank.getGraphics(), 1, 1).startsWith("** By Pat Rivera **"));
    assertTrue(wh_util.printWords(blank.getGraphics(), "", 0, 0) > 0);
  }

  @Test public void bitmapWordsAndLogos() {
    BufferedImage im = img();
    Graphics g = im.getGraphics();
    g.setColor(Color.green);
    wh_util.printWalWords(g, "a!", 0, 10);
    // Checks single pixels of the bitmap-font glyphs drawn in the current colour; the background
    // stays black elsewhere.
    assertEquals(Color.green.getRGB(), im.getRGB(3, 3));
    assertEquals(Color.black.getRGB(), im.getRGB(0, 3));
    for (int x = 8; x < 16; x++) assertEquals(Color.green.getRGB(), im.getRGB(x, 9));
    im = img();
    wh_util.whlogo1(im.getGraphics());
    assertEquals(Color.black.getRGB(), im.getRGB(0, 0));
    assertEquals(Color.red.getRGB(), im.getRGB(6, 0));
    assertEquals(new Color(0, 0, 48).getRGB(), im.getRGB(11, 3));
    im = img();
    wh_util.whlogo2(im.getGraphics());
    assertEquals(new Color(0, 0, 48).getRGB(), im.getRGB(16, 16));
    assertEquals(Color.red.getRGB(), im.getRGB(1, 0));
  }

  @Test public void captureWritesNextGif() throws IOException {
    String name = wh_util.getFilename("capture", ".gif");
    // captureScreenImage returns the screen image and saves it as the next capture gif, which must
    // match the screen's width and the image's size.
    BufferedImage shot = (BufferedImage) wh_util.captureScreenImage();
    try {
      BufferedImage gif = ImageIO.read(new File(name));
      assertEquals(Toolkit.getDefaultToolkit().getScreenSize().width, shot.getWidth());
      assertEquals(shot.getWidth(), gif.getWidth());
      assertEquals(shot.getHeight(), gif.getHeight());
    } finally { new File(name).delete(); }
  }
}
