import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Calendar;

import com.madgag.gif.fmsware.AnimatedGifEncoder;

public class wh_util
{ static String numstr , andstr ;

//  Conversion of char, string, and int
//    public static String b5ToUnicode(String big5)
//    public static String cutWords(String strOri, String wordCut, String wordNew)
//    public static String cutPunWords(String strOri)
//    public static String noObscene(String strOri)
//    public static String cleanWords(String strOri)
//    public static int printWords(Graphics g, String printstr, int x1, int y1, int xEdge, String defaultfg, String linestr)
//    public static int setColor(Graphics g, int fc_index)
//    public static int printWords(Graphics g, String printstr, int x1, int y1, int xEdge, int fc_index, String linestr)
//    public static int printWords(Graphics g, int num, int x1, int y1, int xEdge, String defaultfg, String linestr)
//    public static int printWords(Graphics g, String printstr, int x1, int y1, int xEdge, String defaultfg)
//    public static int printWords(Graphics g, int num, int x1, int y1, int xEdge, String defaultfg)
//    public static int printWords(Graphics g, String printstr, int x1, int y1, int xEdge)
//    public static int printWords(Graphics g, int num, int x1, int y1, int xEdge)
//    public static int printWords(Graphics g, String printstr, int x1, int y1)
//    public static int printWords(Graphics g, int num, int x1, int y1)
//    public static String showwriter(Graphics g, int x1, int y1)
//    public static int whparam(String fromparam, int defaultnum, int fromnum, int downnum)
//    public static float whparam(String fromparam, float defaultnum, float fromnum, float downnum)
//    public static String whStr(int num, int n)
//    public static String whStr(float ff, int n)
//    public static String whStr(String str, int n)
//    public static String whStr(String str, int n, String fill)
//    public static String whLStr(String str, int n)
//    public static String whLStr(String str, int n, String fill)
//    public static String whBetween(String BodyData, String splitstr1, String splitstr2)
//    public static String whslitAll(String BodyData, String splitstr1, String replacestr)
//    public static String whslit(String BodyData, String splitstr1, String replacestr)
//    public static String whslit(String BodyData, String splitstr1, int NewOrOld)
//    public static String whslit(String BodyData, String splitstr1, int NewOrOld, String splitstr2)
//    public static String whReplace(String BodyData, String splitstr2, String splitstr1, String replacestr, int cutCnt)
//    public static String whReplace(String BodyData, String splitstr2, String splitstr1, String replacestr)
//    public static String nowDayTime(String dateSep, String timeSep)
//    public static int countDays(int y, int m, int d)
//    public static int twoDays(int y1, int m1, int d1, int y2, int m2, int d2)
//    public static int fromToday(int y, int m, int d)
//    public static String saynum(int num)
//    static void numword(int num)
//    static void numword10(int num)
//    static void addand()
//
//  File operations
//    public static String readfile(String filename)
//    public static synchronized void writefile(String filename, String myfind)
//    public static void writefile(String filename, String myfind, boolean append)
//    public static boolean isExists(String checkfile)
//
//  Web operations
//    public static String IP(String host)
//    public static String IP()
//    public static void openWebpage()
//    public static void openWebpage(int myPort)
//    public static void openMyPage()
//    public static void displayURL(String url)
//    public static boolean isWindowsPlatform()
//    public static boolean isMacPlatform()
//    public static void urlfile(String urlstr, String filename)
//    public static String urlobj(String linkstr)
//    public static String checkPort(String hostip, int myport)
//
//  Image, font, line widths, etc. operations
//    public static Image captureScreenImage()
//    public static void saveGif(Image img, int w, int h)
//    public static String getFilename(String filePrefix, String fileEnd)
//    public static void printWalWords(Graphics g, String csword, int x0, int y0)
//    public static void whWords(Graphics g, int word[], int x0, int y0, int blen)
//    public static void whlogo1(Graphics g)
//    public static void whlogo2(Graphics g)
//    public static void whlogo(Graphics g, String mylogo[])
//    public static long nCr(int n, int r)
//

  public static void main(String[] args)
  {
  try
  {
    // Dispatches on args[0]. Any exception from a command is caught below and reported only as
    // "ERROR!".
    if (args.length>0)
    {
      if (args[0].equals("saynum") && args.length>1)
      { int si, sn;
        for (si=1; si<args.length; si++)
        { if (args[si]==null)
          { args[si]="0"; }
          sn=Integer.parseInt(args[si]);
          // Negative numbers are clamped to 0 before being spoken.
          if (sn<0) { sn=0; }
          System.out.println(saynum(sn).toUpperCase());
    } }
    else if (args[0].equals("checkPort") && args.length>2)
    { checkPort(args[1], whparam(args[2], 80, 0, 9000));
    }
    else if (args[0].equals("nCr") && args.length>2)
    { int n, r;
      // Non-numeric or out-of-range input falls back to the default: n in 1..100 (default 49),
      // then r in 0..n (default n).
      n=whparam(args[1], 49, 1, 100);
      r=whparam(args[2], n, 0, n);
      nCr(n, r);
    }
    else if (args[0].equals("urlfile") && args.length>2)
    { urlfile(args[1], args[2]);
    }
    else if (args[0].equals("ID") && args.length>1)
    { String sid="";
      sid=args[1];
      System.out.println(sid+" "+ID(sid));
    }
    else if (args[0].equals("twoDays") && args.length>6)
    { int ye, mo, da; 
      int ye2, mo2, da2; 
      // Each field is range-checked on its own; a day past its month's end (countDays gives 0)
      // then falls back to day 1, as other out-of-range fields fall back to their defaults.
      ye=whparam(args[1], 1, 1, 2200);
      mo=whparam(args[2], 1, 1,  12);
      da=whparam(args[3], 1, 1,  31);
      ye2=whparam(args[4], 1, 1, 2200);
      mo2=whparam(args[5], 1, 1,  12);
      da2=whparam(args[6], 1, 1,  31);
      if (countDays(ye, mo, da)==0) { da=1; }
      if (countDays(ye2, mo2, da2)==0) { da2=1; }
      System.out.println(ye+"-"+mo+"-"+da+" is "+ twoDays(ye, mo, da, ye2, mo2, da2) +
                         " day(s) to "+ye2+"-"+mo2+"-"+da2 );
    }
    else if (args[0].equals("IP") && args.length>1)
    { System.out.println(IP(args[1]));
    }
    else if (args[0].equals("IP"))
    { 
      System.out.println(IP());
    }
    else if (args[0].equals("help"))
    { System.out.println("long nCr(int nn, int rr) \n"+
           "String IP()\n"+
           "String ID(String id)\n"+
           "String saynum(int num)\n"+
           "String checkPort(String hostname, int port)\n"+
           "void urlfile(String urlstr, String savefilename)\n"+
           "int twoDays(int y1, int m1, int d1, int y2, int m2, int d2)");
    }
    }
    System.out.println("\nThis Java utility is written by Pat Rivera.");
  }
  catch (Exception e)
  { System.out.println("ERROR!"); }
  }

  //
  //  Web operations
  //

  public static String IP()
  { return IP("yahoo.com", 80); }

  public static String IP(String linkip)
  { return IP(linkip, 80); }

  /**
   * Opens a TCP connection only to learn which local interface address routes to linkip. Any
   * failure, including no network, yields "".
   */
  public static String IP(String linkip, int myPort)
    //  IPadd = wh_util.IP("yahoo.com", 80);
  { Socket s=null;
    String IPadd="";
    try {
      s = new Socket(linkip, myPort);
      IPadd=s.getLocalAddress().getHostAddress();
      s.close();
      // The all-ones address is reported as no address.
      if (IPadd.equals("255.255.255.255"))
        { IPadd=""; }
      } catch (SecurityException e) 
      { } catch (Exception e)
      { }
    return IPadd; }

  public static Image captureScreenImage()
    //  img = wh_util.captureScreenImage();
  { Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    Rectangle rect = new Rectangle(dim);
    BufferedImage image = null;
    try {
        // If Robot cannot be created, image stays null, and null is passed to saveGif and
        // returned.
        Robot robot = new Robot();
        image = robot.createScreenCapture(rect);
      } catch (AWTException e) { }
    // Every capture is also written to the next free captureNNN.gif in the working directory.
    saveGif(image, dim.width, dim.height);
    return image; }

  public static void saveGif(Image img, int w, int h)
  { String picname = getFilename("capture", ".gif");
    // The 3-byte buffer has no alpha channel, and parts of img outside w×h are clipped.
    BufferedImage bi =
            new BufferedImage(w, h, BufferedImage.TYPE_3BYTE_BGR);
    Graphics2D g2d = bi.createGraphics();
    g2d.drawImage(img, 0, 0, null);
    AnimatedGifEncoder e = new AnimatedGifEncoder();
    e.start(picname);
    e.setDelay(1000);
    e.addFrame(bi);
    e.finish(); }

  public static String getFilename(String filePrefix, String fileEnd)
    // picname = wh_util.getFilename("capture", ".gif");
  { String picname="";
    int i=0;
    // Tries prefix000 through prefix999. If all of them exist, the 999 name is returned and gets
    // overwritten. Example: with capture000.gif and capture001.gif present, the result is
    // "capture002.gif".
    do
    { picname = filePrefix + (("000" + String.valueOf(i))
                .substring(("000" + String.valueOf(i)).length() - 3)) + fileEnd;
      ++i;
    } while (wh_util.isExists(picname) && i<1000);
    return picname; }

  public static void whlogo2(Graphics g)
  { g.setColor(new Color(0, 0, 48));
    // Always draws at the origin in a 17×17 area; translate g to place it elsewhere.
    g.fillRect(0, 0, 17, 17);
    g.setColor(Color.red);
    g.drawLine(0, 1, 0, 10);
    g.drawLine(1, 0, 1, 10);
    g.drawLine(3, 0, 3, 10);
    g.drawLine(1, 5, 3, 5);
    g.drawLine(3, 0, 15, 0);

    g.drawLine(5, 5, 5, 10);
    g.drawLine(5, 10, 7, 10);
    g.drawLine(7, 10, 7, 5);

    g.drawLine(9, 4, 9, 10);
    g.drawLine(9, 5, 11, 5);
    g.drawLine(11, 5, 11, 10);

    g.drawLine(13, 5, 13, 10);
    g.drawLine(13, 10, 15, 10);
    g.drawLine(13, 5, 15, 5);
    g.drawLine(15, 5, 15, 15);
    g.drawLine(15, 15, 0, 15);
  }

  public static void whlogo1(Graphics g)
    //  wh_util.whlogo1(g);
  { String mylogo[];
    mylogo = new String[] {
        "......111111......",
        "....1111111111....",
        "...111111111111...",
        "..111111111XX111..",
        ".XX1111111XX1XX11.",
        ".1XXXXXXXX11111XXX",
        "111XXX111111XXX111",
        "11XX1XX1111XX1XX11",
        "1XX111XXXXXX111XX1",
        "11X1X1XX11XX1X1X11",
        "11XXXXX1111XXXXX11",
        "111111111111111111",
        ".111X11111111X111.",
        ".1111X111111X1111.",
        "..1111X1111X1111..",
        "...1111XXXX1111...",
        "....1111111111....",
        "......111111......",
    };

    whlogo(g, mylogo);
  }

  public static void whlogo(Graphics g, String mylogo[])
  { String colors; int ynum, xlen;
    ynum=mylogo.length; xlen=1;
    for (int i=0; i<ynum; i++)
    { xlen=Math.max(xlen, mylogo[i].length()); }
    for (int y=0; y<ynum; y++)
    { for (int x=0; x<mylogo[y].length(); x++)
      { colors=mylogo[y].charAt(x)+"";
        // setColor runs for every character, so '.' leaves its pixel unpainted but still sets g to
        // black. g keeps the last color afterwards.
        setColor(g, colors);
        if (!colors.equals("."))
        { g.drawLine(x, y, x, y);    }
    } } }

  public static String b5ToUnicode(String big5)
  { String u16;
    try
    {
      // ISO8859_1 turns each char 0–255 into one byte, so big5 must hold raw Big5 bytes, one per
      // char. Chars above 255 become '?' bytes.
      u16 = new String(big5.getBytes("ISO8859_1"), "Big5");
    }
    catch (UnsupportedEncodingException e)
    { u16 = big5; }
    return u16;
  }

  public static String unicodeToB5(String u16)
    // big5 = unicodeToB5("ABC");
  { String big5;
    try
    {
      // The reverse step packs Big5 bytes one per char, each with a value 0–255. An unsupported
      // charset returns the input unchanged.
      big5 = new String(u16.getBytes("Big5"), "ISO8859_1");
    }
    catch (UnsupportedEncodingException e)
    { big5 = u16; }
    return big5;
  }

  public static String toHexString(String w)
    // wcharid = toHexString("A");
  { String s, s0;
    s="";
    for (int i=0; i<w.length(); i++)
    { char c1=w.charAt(i);
      // Each char becomes exactly four lowercase hex digits: "A" → "0041".
      s0="0000"+Integer.toHexString(c1);
      s=s+s0.substring(s0.length()-4);
    }
    return s;
  }

  public static String hex2String(String w)
    // str = hex2String(wcharid);
  { String s, dis, cdigits;
    char c1;  boolean isflag;
    isflag=false;
    dis="0123456789ABCDEF";
    cdigits=w.toUpperCase();
    // Any non-hex character makes the whole input come back unchanged.
    for (int i=0; i<cdigits.length(); i++)
    { if (dis.indexOf(cdigits.charAt(i))<0)
      { isflag=true; } }
    if (!isflag)
    { s="";
      // Reads four digits per char, so the length must be a multiple of 4; a short last group
      // throws StringIndexOutOfBoundsException. Example: "0041" → 4·16 + 1 = 65 → "A".
      for (int i=0; i<cdigits.length(); i=i+4)
      { int i1;
        i1=dis.indexOf(cdigits.charAt(i+0))*4096;
        i1=i1+dis.indexOf(cdigits.charAt(i+1))*256;
        i1=i1+dis.indexOf(cdigits.charAt(i+2))*16;
        i1=i1+dis.indexOf(cdigits.charAt(i+3))*1;
        c1=(char)i1;
        s=s+c1;
      }
    }
    else
    { s=w; }
    return s;
  }

  //
  //  Window icon transfer to graphic bitmap operations
  //

  public static void printWalWords(Graphics g, String csword, int x0, int y0)
    //
    //  Draws each character as an 8-pixel-wide bitmap glyph standing on y0;
    //  characters not in the table use the first glyph:
    //    wh_util.printWalWords(g, "JAVA", 0, 10);
    //
  { int im[][], xl;  String lstr;
    im = new int[][] {
          { 0xff,0xff,0xff,0xff,0xff,0xff,0xff },
          { 0x82,0x44,0x28,0x10,0x28,0x44,0x82 },
          { 0x10,0x10,0x10,0x10,0x10,0x10,0x10 },
          { 0x28,0x28,0x28,0x28,0x28,0x28,0x28 },
          { 0x10,0x28,0x28,0x44,0x44,0x82,0xfe },
          { 0x10,0x28,0x44,0x82,0x44,0x28,0x10 },
          { 0x10,0x38,0x54,0x92,0x54,0x38,0x10 },
          { 0xfe,0x10,0x10,0x10,0x10,0x10,0x10 },
          { 0xfe,0x28,0x28,0x28,0x28,0x28,0x28 },
          { 0xfe,0x10,0x28,0x44,0x44,0x82,0xfe },
          { 0xfe,0x28,0x44,0x82,0x44,0x28,0x10 },
          { 0x10,0x28,0x28,0x44,0x44,0x82,0x82 },
          { 0xf8,0x06,0x38,0xc0,0x38,0x06,0xf8 },
          { 0x06,0x18,0x60,0x80,0x60,0x18,0x06 },
          { 0xc0,0x30,0x0c,0x02,0x0c,0x30,0xc0 },
          { 0x3e,0xc0,0x38,0x06,0x38,0xc0,0x3e },
          { 0x06,0x38,0xc0,0x38,0x06,0x02,0x02 },
          { 0x06,0x18,0x60,0x82,0x62,0x1a,0x06 },
          { 0x80,0x80,0x80,0xfe,0x02,0x02,0x02 },
          { 0x70,0x10,0x10,0x10,0x10,0x10,0x1c },
          { 0x04,0x04,0x04,0x04,0x04,0x84,0xfc },
          { 0x06,0x18,0x60,0x80,0x80,0x80,0x80 },
          { 0x80,0x80,0x80,0x80,0x80,0x80,0xfe },
          { 0x10,0x28,0x24,0x42,0x40,0x80,0x80 },
          { 0x40,0x40,0xa0,0x92,0x0a,0x04,0x04 },
          { 0x7e,0x82,0x82,0x82,0x82,0x82,0xfe },
          { 0xe0,0x98,0x86,0x98,0xe0,0x80,0x80 },
          { 0x0e,0x32,0xc2,0x32,0x0e,0x02,0x02 },
          { 0xe0,0x18,0x06,0x18,0xe0,0x18,0x06 },
          { 0x0e,0x30,0xc0,0x30,0x0e,0x30,0xc0 },
          { 0xfe,0x02,0x02,0x02,0x02,0x02,0x02 },
          { 0x82,0x82,0x82,0x82,0x82,0x82,0x7c },
          { 0x80,0x40,0x20,0x10,0x08,0x04,0x02 },
          { 0x80,0x80,0x40,0x42,0x24,0x28,0x10 },
          { 0x82,0x46,0x2a,0x12,0x2a,0x46,0x82 },
          { 0x82,0x46,0x2a,0x12,0x02,0x02,0x02 },
          { 0xfe,0x04,0x08,0x10,0x20,0x40,0x80 },
          { 0x00,0x00,0x7c,0x00,0x7c,0x00,0x00 },
          { 0x00,0x00,0x28,0x10,0x28,0x00,0x00 },
          { 0x00,0x10,0x10,0x7c,0x10,0x10,0x00 },
          { 0x00,0x00,0x00,0x7c,0x00,0x00,0x00 },
          { 0x82,0x44,0x28,0xfe,0x28,0x44,0x82 },
          { 0x04,0x04,0x28,0x10,0x28,0x40,0x40 },
          { 0x00,0x0c,0x18,0x00,0x18,0x30,0x00 },
          { 0x00,0x00,0x64,0x92,0x4c,0x00,0x00 },
          { 0x00,0x00,0x00,0x00,0x00,0x00,0xff },
          { 0x00,0x7c,0x82,0xba,0x92,0x64,0x00 },
          { 0x82,0x44,0xfe,0x10,0xfe,0x44,0x82 },
          { 0xda,0xc4,0x08,0x10,0x20,0x46,0xb6 },
          { 0x78,0x40,0xa0,0xa0,0xa0,0x40,0x78 },
          { 0x3c,0x04,0x0a,0x0a,0x0a,0x04,0x3c },
          { 0x00,0x00,0x00,0x00,0x00,0x00,0x00 },
    };
    lstr = csword.toUpperCase();
    xl=8;
    for (int i=0; i<lstr.length(); i++)
    { int k="?0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ=.+-*/:~_@#%[] ".indexOf
            (lstr.charAt(i)+"");
      if ( k<0 )
         { k=0; }
      // Glyphs are 7 rows tall, drawn with their bottom row at y0-1, and each one advances x0 by
      // 8.
      whWords(g, im[k], x0, y0-im[k].length, xl);
      x0=x0+xl;
  } }

  static String getColorWord(int fc_index)
  { char cchar = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ<>=.".charAt(fc_index);
    return cchar+""; }

  public static String setColor(Graphics g, String cchar)
    //  setColor(g, "1");
    //   cchar can be passed also by: getColorWord(fc_index) 
  { int colorIx=-1;
    Color cs=new Color(0, 0, 0);
    // indexOf matches a substring, so "" matches index 0 (gray) while still returning "". '.' and
    // unknown characters paint black and return "".
    colorIx="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ<>=.".indexOf(cchar);
    switch(colorIx) {
      case 0:  cs = new Color(128, 128, 128);  break;
      case 1:  cs = new Color(255, 0, 0);  break;
      case 2:  cs = new Color(255, 128, 0);  break;
      case 3:  cs = new Color(255, 255, 0);  break;
      case 4:  cs = new Color(0, 255, 0);  break;
      case 5:  cs = new Color(0, 255, 255);  break;
      case 6:  cs = new Color(0, 0, 255);  break;
      case 7:  cs = new Color(255, 0, 255);  break;
      case 8:  cs = new Color(0, 0, 0);  break;
      case 9:  cs = new Color(255, 255, 255);  break;
      case 10:  cs = new Color(64, 64, 64);  break;
      case 11:  cs = new Color(128, 0, 0);  break;
      case 12:  cs = new Color(128, 64, 0);  break;
      case 13:  cs = new Color(128, 128, 0);  break;
      case 14:  cs = new Color(0, 128, 0);  break;
      case 15:  cs = new Color(0, 128, 128);  break;
      case 16:  cs = new Color(0, 0, 128);  break;
      case 17:  cs = new Color(128, 0, 128);  break;
      case 18:  cs = new Color(32, 32, 32);  break;
      case 19:  cs = new Color(192, 192, 192);  break;
      case 20:  cs = new Color(96, 96, 96);  break;
      case 21:  cs = new Color(192, 0, 0);  break;
      case 22:  cs = new Color(192, 96, 0);  break;
      case 23:  cs = new Color(192, 192, 0);  break;
      case 24:  cs = new Color(0, 192, 0);  break;
      case 25:  cs = new Color(0, 192, 192);  break;
      case 26:  cs = new Color(0, 0, 192);  break;
      case 27:  cs = new Color(192, 0, 192);  break;
      case 28:  cs = new Color(64, 64, 64);  break;
      case 29:  cs = new Color(224, 224, 224);  break;
      case 30:  cs = new Color(0, 48, 0);  break;
      case 31:  cs = new Color(0, 128, 0);  break;
      case 32:  cs = new Color(128, 255, 128);  break;
      case 33:  cs = new Color(0, 0, 48);  break;
      case 34:  cs = new Color(0, 0, 128);  break;
      case 35:  cs = new Color(128, 128, 255);  break;
      case 36:  cs = new Color(48, 0, 0);  break;
      case 37:  cs = new Color(128, 0, 0);  break;
      case 38:  cs = new Color(255, 128, 128);  break;
      case 39:  cchar = "";  break;
      default:  cchar="";  break;
    }
    // g's color changes in every case, including when "" is returned.
    g.setColor(cs);
    return cchar; }

  public static void whWords(Graphics g, int word[], int x0, int y0, int blen)
    //  wh_util.whWords(g, im[b],0,0,blen);
  { int xr;
    // The mask is the leftmost of blen bits, and each row shifts left so the next bit moves under
    // it. Exactly 8 columns are tested whatever blen is. With blen 8, row 0x82 lights x=0 and x=6.
    xr=1<<(blen-1);
    for (int y=0; y<word.length; y++)
    { int xphy;  xphy=word[y];
      for (int x=0; x<8; x++)
      { if ( (xphy&xr)!=0 )
          { g.drawLine(x0+x, y0+y, x0+x, y0+y); }
        xphy=xphy<<1;
      }
    }
  }

  public static String cutWords(String strOri, String wordCut, String wordNew)
    //    strOri = cutWords(strOri, "wqyt", "ABCD");
    //    strOri = cutWords(strOri, "-+-+", "12x"+wh_util.whLStr("", 7));
  { int i; String csw;
    // Each character of wordCut is replaced everywhere, one occurrence per whslit pass. wordNew
    // must not contain any character of wordCut, or this loop never ends.
    for (i=0; i<=wordCut.length()-1; i++)
    { csw=wordCut.charAt(i)+"";
      String strOldTmp;
      do
      { strOldTmp=strOri;
        strOri = wh_util.whslit(strOri, csw, wordNew);
      } while (!strOldTmp.equals(strOri));
    }
    return strOri;
  }

  public static String cutPunWords(String strOri)
    //    strOri = cutPunWords([text containing punctuation]);
  { String noword;
    // Includes the ASCII space and the ideographic space U+3000, so all spacing is removed too.
    noword=" ,.-_+=;:?/<>[]|{}`~!@#$%^&*()\\'\"\u203B\u3001\uFF0C\u3002\uFF0D\uFF3F\uFF0B" +
        "\uFF1D\uFF0F\uFF3C\u2019\u201D\uFF1B\uFF1A\uFF1C\uFF1E\uFF1F\u2035\uFF5E" +
        "\uFF01\uFF20\uFF03\uFF04\uFF05\uFE3F\uFF06\uFF0A\uFF08\uFF09\uFF5C" +
        "\u3000";
    strOri = cutWords(strOri, noword, "");
    return strOri;
  }

  public static String noObscene(String strOri)
    //    strOri = noObscene([text that may contain obscene words]);
    //    Returns "" if an obscene word or a run of 11 or more equal characters is found.
  { String noword, bbstxt;
    noword="ASSHOLE,FUCK,PENIS" +
           ",LINOMO,LENOMO,TMD,TNND" +
           ",\u4ed6\u5976\u5976\u7684" +
           ",\u5b83\u5abd\u7684" +
           ",\u5979\u5abd\u7684" +
           ",\u4ed6\u5abd\u7684" +
           ",\u64cd\u4f60\u5168\u5bb6" +
           ",\u5e79\u4f60\u5168\u5bb6" +
           ",\u5e72\u4f60\u5168\u5bb6" +
           ",\u64cd\u4f60\u5a18" +
           ",\u5e72\u4f60\u5a18" +
           ",\u5e79\u4f60\u5a18" +
           ",\u4f60\u98df\u5c4e" +
           ",\u98df\u5c4e\u5566\u4f60" +
           ",\u5c3b" +
           ",\u4f60\u8001\u6bcd" +
           ",\u5c0f\u4f60" +
           ",\u535c\u8857" +
           ",\u4ec6\u8857" +
           ",\u4ec6\u4f60\u500b\u8857" +
           ",\u5bb6\u5277" +
           ",\uf4ea" +
           ",\uf4e8" +
           ",\uf4e7";
    String wordCut, wordLow;
    // Color codes are stripped first so that a code cannot split a word.
    bbstxt = cleanWords(strOri);
    wordCut="\uff21\uff22\uff23\uff24\uff25\uff26\uff27\uff28\uff29\uff2a\uff2b\uff2c\uff2d" +
            "\uff2e\uff2f\uff30\uff31\uff32\uff33\uff34\uff35\uff36\uff37\uff38\uff39\uff3a";
    wordLow="\uff41\uff42\uff43\uff44\uff45\uff46\uff47\uff48\uff49\uff4a\uff4b\uff4c\uff4d" +
            "\uff4e\uff4f\uff50\uff51\uff52\uff53\uff54\uff55\uff56\uff57\uff58\uff59\uff5a";
    int i;
    // full-width letters become plain ASCII letters
    for (i=0; i<"ABCDEFGHIJKLMNOPQRSTUVWXYZ".length(); i++)
    { bbstxt=bbstxt.replace(wordCut.charAt(i), "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(i));
      bbstxt=bbstxt.replace(wordLow.charAt(i), "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(i));
    }
    bbstxt=bbstxt.toUpperCase();
    wordCut = ",.-_+=;:?/<>[]|{}`~!@#$%^&*()\\'\"\u203B\u3001\uFF0C\u3002\uFF0D\uFF3F\uFF0B" +
        "\uFF1D\uFF0F\uFF3C\u2019\u201D\uFF1B\uFF1A\uFF1C\uFF1E\uFF1F\u2035\uFF5E" +
        "\uFF01\uFF20\uFF03\uFF04\uFF05\uFE3F\uFF06\uFF0A\uFF08\uFF09\uFF5C" +
        "\u3000";
    // Punctuation becomes spaces before the run check, so 11 or more punctuation or space
    // characters in a row also return "".
    for (i=0; i<wordCut.length(); i++)
    { bbstxt=bbstxt.replace(wordCut.charAt(i), ' '); }
    // The two added spaces take part in the run count, so text ending in 9 spaces or punctuation
    // marks is rejected as well.
    wordCut=bbstxt+"  ";
    int matchNum=0;
    for (i=0; i<wordCut.length()-1; i++)
    { if (wordCut.charAt(i)==wordCut.charAt(i+1))
      { matchNum++;
        if (matchNum>9)
        { return ""; }
      }
      else { matchNum=0; }
    }
    // Spaces are removed only after the run check, so letters separated by spaces or punctuation
    // are joined before matching.
    while ((i=wordCut.indexOf(32))>=0)
      { wordCut=wordCut.substring(0, i)+wordCut.substring(i+1); }
    bbstxt=wordCut;
    for (i=0; i<noword.split(",").length; i++)
    { if (bbstxt.indexOf(noword.split(",")[i])>=0)
        { return ""; }
    }
    // A passing result is the untouched input, color codes included.
    return strOri;
  }

  public static String cleanWords(String strOri)
    //    strOri = cleanWords([text containing \b and \f color codes]);
  { String noword, cs;
    noword="";
    // \b and \f are dropped together with the character after them, and "\\" becomes one
    // backslash. A backslash before any other character drops both, while a lone trailing
    // backslash is kept. Example: the chars a \ f 1 b give "ab".
    for (int i=0; i<strOri.length(); i++)
    { cs=strOri.charAt(i)+"";
      if (cs.equals("\\"))
      { i=i+1;
        if (i<strOri.length())
            { cs = strOri.charAt(i)+""; }
        if ("bf".indexOf(cs)>=0)
        { i=i+1;  cs=""; }
        else if (!cs.equals("\\")) { cs=""; }
      }
      noword=noword+cs;
    }
    return noword; }

  public static int printWords(Graphics g, String printstr,
          int x1, int y1, int xEdge, String defaultfg, String linestr)
    //    wh_util.printWords(g, "abc", 0,10, 50, "3");
  { FontMetrics fmc = g.getFontMetrics();
    int Lh_ht=fmc.getAscent()+fmc.getDescent();
    int i, i1, x2, ys;  char cat;  String cs, bgcat, fgcat;
    ys=y1;  bgcat=""; fgcat="";  x2=0; i=0;
    // Using <= lets an empty string or a trailing "\n" still produce one empty line.
    while (i<=printstr.length())
    { i1=printstr.indexOf("\n", i);
      if (i1<0) { i1=printstr.length(); }
      for (; i<i1; i++)
      { cat=printstr.charAt(i);
        cs=cat+"";
        if (cs.equals("\\"))
        { i=i+1; cs="";
          if (i<i1)
          { cat=printstr.charAt(i); cs=cat+"";
            if ("bf".indexOf(cs)>=0)
            { i=i+1; String cs2=cat+"", cs3="";
              if (i<i1)
              { cs3=printstr.charAt(i)+""; }
              if (cs2.equals("f"))
                { fgcat = setColor(g, cs3); }
              if (cs2.equals("b"))
                { bgcat = setColor(g, cs3); }
              cs="";
            }
            else if (!cs.equals("\\")) { cs=""; }
        } }
        // The background is filled behind each character; a \b code of '.' or an unknown character
        // clears it.
        if (!bgcat.equals(""))
        { setColor(g, bgcat);
          g.fillRect(x1+x2-1, ys+3, fmc.stringWidth(cs)+1, Lh_ht);
        }
        // An unset, '.' or unknown foreground falls back to defaultfg.
        if (fgcat.equals("")) { fgcat=defaultfg; }
        setColor(g, fgcat);
        // xEdge is a width measured from x1. Wrapping is per character: linestr is drawn at x1 on
        // the next line and the text continues after it. "1LineOnly" instead ends the line with
        // "..." and skips to the next "\n".
        if (x2+fmc.stringWidth(cs)>xEdge)
        { if (!linestr.equals("1LineOnly"))
          { ys=ys+Lh_ht;
            g.drawString(linestr, x1, ys+Lh_ht);
            x2=fmc.stringWidth(linestr);
          }
          else
          { i=i1;
            cs="...";
          }
        }
        g.drawString(cs, x1+x2, ys+Lh_ht);
        x2=x2+fmc.stringWidth(cs);
      }
      // Steps past the "\n" itself.
      i=i1+1;
      ys=ys+Lh_ht; x2=0;
  }
    return ys; }

  public static int setColor(Graphics g, int fc_index)
  { String fc_word;
    fc_word = setColor(g, getColorWord(fc_index));
    // Returns -1 when the index maps to '.', so callers can tell that no color code applies.
    if (fc_word=="") fc_index=-1;
    return fc_index; }

  public static int printWords(Graphics g, int num,
          int x1, int y1, int xEdge, String defaultfg, String linestr)
  { return printWords(g, String.valueOf(num), x1, y1, xEdge, defaultfg, linestr); }

  public static int printWords(Graphics g, String printstr,
          int x1, int y1, int xEdge, String defaultfg)
  { return printWords(g, printstr, x1, y1, xEdge, defaultfg, ""); }

  public static int printWords(Graphics g, int num,
          int x1, int y1, int xEdge, String defaultfg)
  { return printWords(g, num, x1, y1, xEdge, defaultfg, ""); }

  public static int printWords(Graphics g, String printstr, int x1, int y1, int xEdge)
  { return printWords(g, printstr, x1, y1, xEdge, "9", ""); }

  public static int printWords(Graphics g, int num, int x1, int y1, int xEdge)
  { return printWords(g, num, x1, y1, xEdge, "9", ""); }

  public static int printWords(Graphics g, String printstr, int x1, int y1)
  { return printWords(g, printstr, x1, y1, 1000, "9", ""); }

  public static int printWords(Graphics g, int num, int x1, int y1)
  { return printWords(g, num, x1, y1, 1000, "9", ""); }

  public static int printWords(Graphics g, String printstr,
          int x1, int y1, int xEdge, int fc_index, String linestr)
  { return printWords(g, printstr,
             x1, y1, xEdge, getColorWord(fc_index), linestr); }

  public static int printWords(Graphics g, int num,
          int x1, int y1, int xEdge, int fc_index, String linestr)
  { return printWords(g, String.valueOf(num), 
             x1, y1, xEdge, getColorWord(fc_index), linestr); }

  public static String showwriter(Graphics g, int x1, int y1)
    //    wh_util.showwriter(g, 1, 1);
  { String pagestr;
    // The font stays set on g for the caller.
    g.setFont(new Font("TimesRoman", Font.PLAIN, 12));
    FontMetrics fmc = g.getFontMetrics();

    int abc[] = new int[3];
    // Each component is 0–254, since Math.random() is below 1.
    abc[0]=(int)(Math.random()*255);
    abc[1]=(int)(Math.random()*255);
    abc[2]=(int)(Math.random()*255);
    g.setColor(new Color(abc[0],abc[1],abc[2]));
    pagestr = "** By Pat Rivera ** \n[http://homepage.example/rivera]";
    // drawString does not break at "\n", so the text is drawn on one line.
    g.drawString(pagestr, x1, y1+fmc.getHeight());
    return pagestr; }

  public static int whparam(String fromparam, int defaultnum, int fromnum, int downnum)
    //    wh_util.whparam(aa, 2, 1, 100);
  { int i, ii; String ws;
    i=0;
    // Only the digits 0–9 pass, so a sign falls back to the default: whparam("-5", 2, -10, 10) =
    // 2.
    if (fromparam==null || fromparam.equals("")) { fromparam=String.valueOf(defaultnum); }
    ws=fromparam.trim(); boolean isnoDigit=false;
    for (i=0; i<ws.length(); i++)
    { if ( ws.substring(i, i+1) . compareTo("0") < 0 ) { isnoDigit=true; }
      if ( ws.substring(i, i+1) . compareTo("9") > 0 ) { isnoDigit=true; }
    }
    // An all-digit string too large for int makes parseInt throw NumberFormatException to the
    // caller.
    if ( !isnoDigit )
      { ii=Integer.parseInt(ws); }
    else
      { ii=defaultnum; }
    // Bounds are inclusive: whparam("150", 2, 1, 100) = 2 and whparam(" 42 ", 2, 1, 100) = 42.
    if (ii>downnum || ii<fromnum) { ii=defaultnum; }
    return ii; }

  public static float whparam(String fromparam, float defaultnum, float fromnum, float downnum)
    //    wh_util.whparam(aa, 2.0f, 1.0f, 100.0f);
  { int i; float ii; String ws;
    if (fromparam==null || fromparam.equals("")) { fromparam=String.valueOf(defaultnum); }
    // Commas are stripped, so "1,234.5" reads as 1234.5. Dots are not checked, so "1.2.3" passes
    // and parseFloat throws NumberFormatException.
    ws=fromparam.trim();  ws=whslitAll(ws, ",", "");
    boolean isnoDigit=false;
    for (i=0; i<ws.length(); i++)
    { if ( !(ws.substring(i, i+1)).equals(".") )
      { if ( ws.substring(i, i+1) . compareTo("0") < 0 ) { isnoDigit=true; }
        if ( ws.substring(i, i+1) . compareTo("9") > 0 ) { isnoDigit=true; }
    } }
    if ( !isnoDigit )
      { ii=Float.parseFloat(ws); }
    else
      { ii=defaultnum; }
    if (ii>downnum || ii<fromnum) { ii=defaultnum; }
    return ii; }

  public static String whStr(int num, int n)
    //    whStr(22, 3);
  { DecimalFormat dfmt = new DecimalFormat("#,##0");
    return whStr(dfmt.format(num), n, " "); }

  public static String whStr(float ff, int n)
    //    whStr(22.0f, 6);
  { DecimalFormat dfmt = new DecimalFormat("#,##0.00");
    return whStr(dfmt.format(ff), n, " "); }

  public static String whStr(String str, int n)
    //    whStr("22", 3);
  { return whStr(str, n, " "); }

  public static String whStr(String str, int n, String fill)
    //    whStr("22", 3, "0");
  { for (int i=0; i<n; i++)
      { str = fill + str; }
    return str.substring(str.length()-n);
  }

  public static String whLStr(String str, int n)
    //    whLStr("22", 3);
  { return whLStr(str, n, " "); }

  public static String whLStr(String str, int n, String fill)
    //    whLStr("22", 3, "0");
  { for (int i=0; i<n; i++)
      { str = str + fill; }
    return str.substring(0, n);
  }

  public static String whBetween(String BodyData, String splitstr1, String splitstr2)
    //    whslit(whslit("aaaa1234", "aa", -1), "12", 1) = "aa"
  { return whslit(whslit(BodyData, splitstr1, -1), splitstr2, 1); }

  public static String whslitAll(String BodyData, String splitstr1, String replacestr)
    //    whslitAll(" 1,  2,  3 ", ",", " ")
  { String strOldTmp;
    // Repeats until nothing changes, so replacestr must not contain splitstr1. An empty splitstr1
    // with a non-empty replacestr also never ends.
    do
    { strOldTmp=BodyData;
      BodyData = whslit(BodyData, splitstr1, 0, replacestr);
    } while (!strOldTmp.equals(BodyData));
    return BodyData;
  }

  public static String whslit(String BodyData, String splitstr1, String replacestr)
    //    whslit(" 1,  2,  3 ", ",", "+")
  { return whslit(BodyData, splitstr1, 0, replacestr); }

  public static String whslit(String BodyData, String splitstr1, int NewOrOld)
    //    whslit("1a2b3a4", "a", 1) = "1"
    //    whslit("1a2b3a4", "a", 2) = "2b3"
    //    whslit("1a2b3a4", "a", -1) = "2b3a4"
    //    "1", "0", & "-1" = keep the part before, replace, & keep the part after splitstr1
  { return whslit(BodyData, splitstr1, NewOrOld, ""); }

  public static String whslit(String BodyData, String splitstr1, int NewOrOld, String splitstr2)
    //    whslit("1a2b3a4", "a", 1, "+") = "1"
    //    whslit("1a2b3a4", "a", 0, "+") = "1+2b3a4"
    //    whslit("1a2b3b4", "a", 0, "+") = "1+2b3b4"
    //    "1", "0", & "-1" = keep the part before, replace, & keep the part after splitstr1
  { String BodyDataA, BodyDataB; int i, i1;
    BodyDataB = "";
    i = splitstr1.length();
    // Values above 1 first drop everything through the first NewOrOld-1 matches; with too few
    // matches, the text after the last one is used. Example: whslit("1a2b3a4", "a", 3) = "4".
    while ( NewOrOld>1 )
    { i1 = BodyData.indexOf(splitstr1);
      if ( i1 >= 0 )
      { BodyData = BodyData.substring(i1+i);  }
      NewOrOld--;
    }
    i1 = BodyData.indexOf(splitstr1);
    if ( i1 >= 0 )
    { BodyDataA = BodyData.substring(0, i1);
      BodyDataB = BodyData.substring(i1+i);
      if (NewOrOld==1) BodyData = BodyDataA;
      if (NewOrOld==-1) BodyData = BodyDataB;
      if (NewOrOld==0) BodyData = BodyDataA + splitstr2 + BodyDataB;
    }
    else if (NewOrOld==-1) { BodyData="";  }
    return BodyData;
  }

  public static String whReplace(String BodyData, String splitstr2, String splitstr1, String replacestr, int cutcnt)
    //    whReplace("1a2b3c3d4", "a", "d", "+", 1) = "1+4"
  { String BodyDataA, BodyDataB; int i, i1, i2;
    i = splitstr1.length();
    // Finds the start marker splitstr2 from cutcnt, then the end marker from that same index, so
    // equal markers hit the same occurrence: whReplace("x[y[z", "[", "[", "+") = "x+y[z". Only the
    // first span is replaced, markers included.
    i1 = BodyData.indexOf(splitstr2, cutcnt);
    if ( i1 < 0 )
      { return BodyData; }
    i2 = BodyData.indexOf(splitstr1, i1);
    if ( i2 >= 0 )
    { BodyDataA = BodyData.substring(0, i1);
      BodyDataB = BodyData.substring(i2+i);
      BodyData = BodyDataA + replacestr + BodyDataB;
    }
    return BodyData;
  }

  public static String whReplace(String BodyData, String splitstr2, String splitstr1, String replacestr)
    //    whReplace("1a2b3c3d4", "a", "d", "+") = "1+4"
  { return whReplace(BodyData, splitstr2, splitstr1, replacestr, 0); }

  public static String nowDayTime(String dateSep, String timeSep)
    // String nowDateTimeS="";
    // nowDateTimeS = wh_util.nowDayTime("/", ":");
    // nowDateTimeS = wh_util.nowDayTime("NIL",":");
  { Calendar dd = Calendar.getInstance();
    int y, m, d, h, mm, s;
    y = dd.get(Calendar.YEAR);
    m = dd.get(Calendar.MONTH) + 1;              // 0-11, so 1 is added
    d = dd.get(Calendar.DAY_OF_MONTH);
    h = dd.get(Calendar.HOUR_OF_DAY);
    mm = dd.get(Calendar.MINUTE);
    s = dd.get(Calendar.SECOND);

    String tt = "";
    String dateTimeSep = " " ;
    // An empty dateSep also drops the space before the time, and "NIL" leaves the date out
    // entirely.
    if (dateSep.equals("")) { dateTimeSep = ""; }
    if (!dateSep.equals("NIL"))
    { tt = tt + String.valueOf(y) + dateSep;
      if (m<10) { tt = tt + "0"; }
      tt = tt + String.valueOf(m) + dateSep;
      if (d<10) { tt = tt + "0"; }
      tt = tt + String.valueOf(d) + dateTimeSep;
    }
    if (h<10) { tt = tt + "0"; }
    tt = tt + String.valueOf(h) + timeSep;
    if (mm<10) { tt = tt + "0"; }
    tt = tt + String.valueOf(mm) + timeSep;
    if (s<10) { tt = tt + "0"; }
    tt = tt + String.valueOf(s) ;
    return tt; }

  public static int countDays(int y, int m, int d)
    //    days = countDays(1582, 10, 16);
  { int bi, Dmonths[]={ 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
    // Day number with 0001-01-01 as 1, using the Gregorian leap rule for every year. Invalid dates
    // and years below 1 return 0. Example: 2000-03-01 → 61 + 1999·365 + 499 − 19 + 4 = 730180.
    if (y<1) return 0;
    bi=0;
    if (y%4==0) bi=1;
    if (y%100==0) bi=0;
    if (y%400==0) bi=1;
    Dmonths[2]=28+bi;
    if (m<1 || m>12) return 0;
    if (d<1 || d>Dmonths[m]) return 0;
    int d1=d;
    // Dmonths[0] is 0, so this adds the lengths of the months before m.
    for (int i=0; i<m; i++)
    { d1+=Dmonths[i]; }
    y--;
    return d1+(y)*365+y/4-y/100+y/400;
  }

  public static int twoDays(int y1, int m1, int d1, int y2, int m2, int d2)
    //    days = twoDays(y1, m1, d1, y2, m2, d2);
  { return countDays(y2, m2, d2)-countDays(y1, m1, d1); }

  public static int fromToday(int y, int m, int d)
    //    days = fromToday(y, m, d);
  { String nowd=nowDayTime("", "");
    int y2 = Integer.parseInt(nowd.substring(0, 4));
    int m2 = Integer.parseInt(nowd.substring(4, 6));
    int d2 = Integer.parseInt(nowd.substring(6, 8));
    return twoDays(y2, m2, d2, y, m, d); }

  public static String saynum(int num)
    //  Thousand = 1E3,   Million = 1E6
    //  saynum(123456);
  { andstr = " and"; numstr="";
    int md, rm, bl, tt, th;
    th = num;
    // Only millions, thousands and units are read, so digits above 999,999,999 are dropped.
    // Example: 123456 → "One Hundred Twenty-Three Thousand Four Hundred and Fifty-Six".
    md = th % 1000;  tt = th / 1000;
    rm = (tt % 1000);  th = tt / 1000;
    bl = th % 1000;
    if (md>0) numword(md);
    if (rm>0)
    { if (md>0) addand();
      numstr = " Thousand" + numstr;
      numword(rm);
    }
    if (bl>0)
    { if (md>0 || rm>0) addand();
      numstr = " Million" + numstr;
      numword(bl);
    }
    // Drops the leading space every word carries. 0 is read as "Zero"; below 0 nothing is written
    // and this substring throws.
    if (num==0) numstr=" Zero";
    numstr = numstr.substring(1, numstr.length());
    return numstr;
  }
    
  static void numword(int nn)
  { int u1, u2, t1, hd;
    u1=nn%10;  u2=nn%100;  t1=(u2/10)*10;  hd=nn/100;
    // Words 1–9 come back without a leading space and 10–19 with one, so the space is added here
    // for 1–9; 0 adds no word and no space.
    if (u2<20)
    { numword10(u2);
      if (u2<10 && u2>0) { numstr = " "+numstr; }
    }
    else
    { if (u1>0)
      { numword10(u1);
        if (t1>0) { numstr = "-"+numstr; }
        else      { numstr = " "+numstr; }
      }
      if (t1>0) { numword10(t1); }
    }
    if (hd>0)
    { if (u2>0) { addand(); }
      numstr = " Hundred" + numstr;
      numword10(hd); numstr = " "+numstr;
    }
  }

  static void numword10(int u1)
  { String in1="";
    switch (u1)
    { case 1: in1 = "One"; break; case 2: in1 = "Two"; break;
      case 3: in1 = "Three"; break; case 4: in1 = "Four"; break;
      case 5: in1 = "Five"; break; case 6: in1 = "Six"; break;
      case 7: in1 = "Seven"; break; case 8: in1 = "Eight"; break;
      case 9: in1 = "Nine"; break; case 10: in1 = " Ten"; break;
      case 11: in1 = " Eleven"; break; case 12: in1 = " Twelve"; break;
      case 13: in1 = " Thirteen"; break; case 14: in1 = " Fourteen"; break;
      case 15: in1 = " Fifteen"; break; case 16: in1 = " Sixteen"; break;
      case 17: in1 = " Seventeen"; break; case 18: in1 = " Eighteen"; break;
      case 19: in1 = " Nineteen"; break; case 20: in1 = " Twenty"; break;

      case 30: in1 = " Thirty"; break; case 40: in1 = " Forty"; break;
      case 50: in1 = " Fifty"; break; case 60: in1 = " Sixty"; break;
      case 70: in1 = " Seventy"; break; case 80: in1 = " Eighty"; break;
      case 90: in1 = " Ninety"; break; default: in1 = "";
    }
    numstr = in1 + numstr;
  }

  /**
   * Clears andstr so that later calls add nothing.
   */
  static void addand()
  { numstr = andstr + numstr; andstr=""; }

  public static void openWebpage() { openWebpage(80); }

  public static void openWebpage(int myPort)
    //  openWebpage(8080);
  { String WebURL = "http://localhost";
    // Port 80 is left out of the URL.
    if (myPort != 80)
        { WebURL += ":" + String.valueOf(myPort); }
    displayURL(WebURL); }
 
  public static void openMyPage() {
    displayURL("http://homepage.example/rivera"); }

  public static void displayURL(final String url)
    //  wh_util.displayURL("http://www.google.com");
  { boolean windows = isWindowsPlatform();
    boolean macLAF = isMacPlatform();
    String cmd = null;
    try
    { if (windows)
      { cmd=WIN_PATH + " " + WIN_FLAG + " " + url;
        // The array form passes the URL as one argument, so it is not split at spaces. cmd only
        // feeds the error messages.
        String [] wcmd={WIN_PATH, WIN_FLAG, url};
        Runtime.getRuntime().exec(wcmd); }
      else if (macLAF)
      { String [] clstr={MAC_PATH, url};
        Runtime.getRuntime().exec(clstr);
      }
      else
      { cmd = UNIX_PATH + " " + UNIX_FLAG + "(" + url + ")";
        // First asks a running instance to open the URL. waitFor blocks until that command exits,
        // and a nonzero exit code starts a new browser instead.
        String [] ucmd={UNIX_PATH, "-remote", "openURL(" + url + ")"};
        Process p = Runtime.getRuntime().exec(ucmd);
        try
          {
          int exitCode = p.waitFor();
          if (exitCode != 0)  // remote call failed, start the browser directly
            { cmd = UNIX_PATH + " " + url;
              String [] dcmd={UNIX_PATH, url};
              Runtime.getRuntime().exec(dcmd); } }
        catch (InterruptedException x)
          { System.err.println("Error bringing up browser, cmd='" + cmd + "'");
            System.err.println("Caught: " + x); }
      }
    }
    catch(java.io.IOException x)
    { System.err.println("Could not invoke browser, command=" + cmd);
      System.err.println("Caught: " + x); }
  }
 
  //  Returns true if the current OS is Windows.
  public static boolean isWindowsPlatform()
  { String os = System.getProperty("os.name");
    // A null os.name counts as neither platform.
    if ( os != null && os.startsWith(WIN_ID) )
      return true;
    else
      return false; }

  private static final String WIN_ID = "Windows";
  private static final String WIN_PATH = "rundll32";
  private static final String WIN_FLAG = "url.dll,FileProtocolHandler";

  private static final String MAC_ID = "Mac";
  private static final String MAC_PATH = "netscape";

  private static final String UNIX_PATH = "netscape";
  private static final String UNIX_FLAG = "-remote openURL";

  // Returns true if the current OS is MacOS.
  public static boolean isMacPlatform()
  { String os = System.getProperty("os.name");
    if ( os != null && os.startsWith(MAC_ID) )
      return true;
    else
      return false; }

  public static String ID(String id)
  { id = ("        " + id);
    return ID(id.substring(id.length()-8), 11); }

  public static String ID(String id, int divAdd)
    //    wh_util.ID(ID);
  { String dis, DIDs; int nn, rtc;
    dis="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ ";
    DIDs=id.toUpperCase(); nn=2; rtc=0;
    for (int i=DIDs.length()-1; i>=0; i--)
    { rtc=rtc+dis.indexOf(DIDs.charAt(i))*nn; ++nn; }
    // Weights run 2, 3, 4… from the rightmost character, and the result 0..divAdd-1 indexes dis,
    // so divAdd must be 1–37. Characters outside dis count as -1.
    rtc=(divAdd-rtc%divAdd)%divAdd;
    return (""+dis.charAt(rtc));
  }

  public static String checkPort(String hostip, int myport)
    //    wh_util.checkPort("localhost", 80);
  { String getPort = "";
    Socket s=null;
    if (hostip==null || hostip=="")
    { hostip = "localhost"; }
    if (myport<=0)
      { myport=80; }
    System.out.print("Scanning port "+myport+"...   ");
    try {
      // Only a successful connect gives a non-empty result; refused or unreachable ports return
      // "".
      s = new Socket(hostip, myport);
      getPort = "Port "+myport+" from "+hostip+" is using.";
      System.out.println("\n   "+ getPort);
      s.close();
      } catch (Exception e) {}
    System.out.println("End of scanning.");
    return getPort; }

  public static long nCr(int n, int r)
    //
    //    wh_util.nCr(49, 6);
    //
  { long rtc;
    // ntob gives n·(n−1)…(n−r+1), which is divided by r!. Example: nCr(49, 6) = 10,068,347,520 /
    // 720 = 13,983,816. Both are exact BigIntegers, so the printed result is exact; the returned
    // long holds results up to about 9.2×10^18 (nCr(100, 50) is printed but does not fit).
    BigInteger big=ntob(n, r).divide(ntob(r, r));
    rtc=big.longValue();
    String plss="";
    plss="nCr "+
         "(n:"+String.valueOf(n)+
         ", r:"+String.valueOf(r)+
         ") = "+
         String.valueOf(big);
    System.out.println(plss);
    return rtc;
  }

  static BigInteger ntob(int n, int r)
  { BigInteger rtc; long i1; 
    rtc=BigInteger.ONE; 
    for (i1=n; i1>n-r; i1--)
    { rtc=rtc.multiply(BigInteger.valueOf(i1)); }
    return rtc;
  }

  public static void urlfile(String linkstr, String filename)
    //    wh_util.urlfile("http://homepage.example/rivera", "page.htm");
  { URL url = null;
    DataInputStream input = null;
    RandomAccessFile output = null;
    try { url = new URL(linkstr); }
    catch (MalformedURLException e)
      { System.out.println("Malformed URL error!"); return; }
    try
      { input = new DataInputStream(url.openStream());
        output = new RandomAccessFile(filename, "rw");
        // An existing file is cut to the new content.
        output.setLength(0); }
    catch (IOException e)
      { System.out.println("Link file error!"); return; }
    try {
          // Copies one byte at a time; EOFException from readByte is the normal end of data.
          while (true)
            { byte b = input.readByte();
              output.writeByte(b); } }
    catch (EOFException e)
      { System.out.println("Transfer complete."); }
     catch (IOException e)
       { System.out.println("Transfer error!"); }
    try { input.close(); output.close(); }
    catch (IOException e)
      { System.out.println("File close error!"); }
  }

  public static String urlobj(String linkstr)
    //    String mline = wh_util.urlobj("http://homepage.example/rivera");
  {  StringBuffer ss=new StringBuffer("");
    try
    { // Get contents of specified URL
      URL u = new URL(linkstr);
      Object contents = u.getContent();
      // Collect contents if they are obtained as a stream
      if (contents instanceof InputStream) {
        // Decoded with the platform default charset, and every line, the last included, ends with
        // "\n". Non-stream content is only printed, and "" is returned.
        BufferedReader in = new BufferedReader(new InputStreamReader((InputStream) contents));
        String line;
        // Read each line from stream
        while ((line = in.readLine()) != null)
        { ss.append(line).append('\n'); }
        // Close input stream
        in.close();
      }
      else
      { System.out.println("Content=" + contents.toString()); }
    } catch (ArrayIndexOutOfBoundsException e) {
      System.out.println("Exception: " + e);
    } catch (IOException e) {
      System.out.println("Exception: " + e);
    }
    return ss.toString();
  }

  public static String readfile(String filename)
    // mline = readfile(filename);
  { String myfind = "";
    try {
      BufferedReader in = new BufferedReader(new FileReader(filename));
      String mymsg;
      // Every line gets "\n", so line endings are normalized and a final newline is added. On an
      // error, the text read so far is returned.
      while ((mymsg = in.readLine()) != null)
        { myfind += mymsg + "\n"; }
      in.close();
      } catch (FileNotFoundException e)
      { System.err.println("File Not Found \n" + e); }
      catch (IOException e) { System.err.println("Exception:\n" + e); }
    return myfind; }

  public static synchronized void writefile(String filename, String myfind)
    // mline = myfind + readfile(filename);
    // writefile(filename, mline);
  { writefile(filename, myfind, false); }

  public static void writefile(String filename, String myfind, boolean append)
    // writefile(filename, mline, append);
  { try {
          PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(filename, append)));
          // println adds a line separator, so text ending in "\n" gains an empty line, and writing
          // readfile output back grows the file by one line each time.
          out.println(myfind);
          out.close();
          } catch (IOException e)
              { System.err.println("Exception:\n" + e); }
        }

  public static boolean isExists(String checkfile)
    //    boolean check = wh_util.isExists(checkfile);
  { FileInputStream fi;
    boolean checkit=false;
    try {
      // Returns true only if the file opens for reading, so directories and unreadable files count
      // as missing.
      fi= new FileInputStream(checkfile);
      fi.close(); checkit=true;
      } catch (FileNotFoundException ei) { return false;
      } catch (IOException e) { System.err.println("Exception:\n" + e); }
    return checkit; }
}
