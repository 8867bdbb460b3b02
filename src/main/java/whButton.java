/*
 * Modal dialog that stacks one button per label and records which was chosen. The constructor
 * shows it and returns only once a click or window close hides it; the caller then reads button,
 * the label's index or -1.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class whButton extends Dialog implements ActionListener,WindowListener {
	int button=-1;
	String[] s;
	whButton(Frame parent,String[] buttonLabel,int w,int h) {
	     super(parent,true);
	     s=buttonLabel;
	     // Height grows to fit 25 pixels per button plus 30, so three labels need at least 105.
	     if(h<buttonLabel.length*25+30) h=buttonLabel.length*25+30;
	     setSize(w,h);
	     Panel p=new Panel();
	     p.setLayout(new GridLayout(buttonLabel.length,1));
	     for(int i=0;i<buttonLabel.length;i++) {
		  Button b=new Button(buttonLabel[i]);
		  p.add(b);
		  b.addActionListener(this);
	     }
	     add(p);
	     addWindowListener(this);
	     Point pt=parent.getLocation();
	     Dimension fd=parent.getSize();
	     // Centers on the parent, but falls back to a 20-pixel offset on any axis where the dialog
	     // is larger.
	     int difX=(fd.width-w)/2; if(difX<0) difX=20;
	     int difY=(fd.height-h)/2; if(difY<0) difY=20;
	     setLocation(pt.x+difX,pt.y+difY);
	     setVisible(true);
	}
	public void actionPerformed(ActionEvent e) {
	     Object obj=e.getSource();
	     button=-1;
	     // Matches by label text, so with duplicate labels the last equal index wins.
	     for(int i=0;i<s.length;i++) if(((Button)obj).getLabel().equals(s[i])) button=i;
	     setVisible(false);
	}
	public void windowClosed(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
	/**
	 * Closing the window counts as no choice.
	 */
	public void windowClosing(WindowEvent e) {button=-1;setVisible(false);}
}
