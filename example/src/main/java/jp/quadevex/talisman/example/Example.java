/*
 * Reads a numeric table from the CSV file named by the first argument and prints one localized
 * line per present cell. It then prints the text form of the command-line definitions read from
 * the XML file named by the second argument. Last, it draws eight point marks, plain and over,
 * into an image saved as PNG under the third name. All messages come from one Messages object over
 * the bundle jp.quadevex.talisman.example.messages, so each key used here must be in it.
 */
package jp.quadevex.talisman.example;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileReader;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;

import jp.quadevex.talisman.i18n.MessageManager;
import jp.quadevex.talisman.i18n.Messages;
import jp.quadevex.talisman.mds.Table;
import jp.quadevex.talisman.mds.io.MdsTableParser;
import jp.quadevex.talisman.mds.ui.MdsGraphSetting;
import jp.quadevex.talisman.mds.ui.mark.AbstractMarkDrawer;
import jp.quadevex.talisman.mds.ui.mark.CircleDrawer;
import jp.quadevex.talisman.mds.ui.mark.CrossDrawer;
import jp.quadevex.talisman.mds.ui.mark.DownerTriangleDrawer;
import jp.quadevex.talisman.mds.ui.mark.RectangleDrawer;
import jp.quadevex.talisman.mds.ui.mark.RhombusDrawer;
import jp.quadevex.talisman.mds.ui.mark.StarDrawer;
import jp.quadevex.talisman.mds.ui.mark.UpperTriangleDrawer;
import jp.quadevex.talisman.mds.ui.mark.XMarkDrawer;
import jp.quadevex.talisman.xmlcli.builder.relaxer.CommandLineDefinitions;

/**
 * Uses the three libraries: java Example table.csv definitions.xml marks.png
 */
public class Example{
    public static void main(String[] args) throws Exception{
	MessageManager manager=new MessageManager(){
		public Messages getMessages(){
		    return new Messages(ResourceBundle.getBundle("jp.quadevex.talisman.example.messages"));
		}
	    };
	Messages messages=manager.getMessages();

	// Cells with no value come back from getValue as null and are skipped, so only filled cells
	// are printed, row by row.
	Table<String> table=new MdsTableParser(new FileReader(args[0])).parse();
	for(String row: table.getRows()){
	    for(String column: table.getColumns()){
		Double value=table.getValue(row,column);
		if(value!=null) System.out.println(messages.getMessage("cell",row,column,value));
	    }
	}

	CommandLineDefinitions definitions=new CommandLineDefinitions(new File(args[1]));
	System.out.println(messages.getMessage("definitions",definitions.makeTextDocument()));

	MdsGraphSetting setting=new MdsGraphSetting();
	AbstractMarkDrawer[] drawers={new CircleDrawer(),new RectangleDrawer(),new RhombusDrawer(),
				      new UpperTriangleDrawer(),new DownerTriangleDrawer(),
				      new CrossDrawer(),new XMarkDrawer(),new StarDrawer()};
	// Eight drawers give a 360 by 120 pixel image. After the scale by 4 below, that is 90 by 30
	// user units, so the last mark at x=80 still keeps a 10 unit margin.
	BufferedImage image=new BufferedImage(40*drawers.length+40,120,BufferedImage.TYPE_INT_RGB);
	Graphics2D g=image.createGraphics();
	// The fill runs before the scale, in pixel units, so it covers the whole image.
	g.setColor(setting.getBackground());
	g.fillRect(0,0,image.getWidth(),image.getHeight());
	g.setColor(setting.getForeground());
	g.scale(4,4);
	for(int i=0;i<drawers.length;++i){
	    // The row at y=10 uses the plain shapes and the row at y=20 the over shapes, with each
	    // mark 10 units right of the last.
	    drawers[i].draw(g,10+10*i,10,false);
	    drawers[i].draw(g,10+10*i,20,true);
	}
	g.dispose();
	ImageIO.write(image,"png",new File(args[2]));
	System.out.println(messages.getMessage("marks",drawers.length,args[2]));
    }
}
