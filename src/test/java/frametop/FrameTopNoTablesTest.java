package frametop;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.Test;

/** Start on a wordsDB with no tables yet, in a JVM of its own (surefire forks one a test class). */
public class FrameTopNoTablesTest {

    @Test
    public void job01_startWithNoTablesThenCreateOne() throws Exception {
        Files.deleteIfExists(Paths.get("wordsDB"));
        FrameTop.main(new String[0]);
        JFrame frame = (JFrame) Frame.getFrames()[0];
        assertEquals("Петренко Іван. Футбольна аналітика.", frame.getTitle());
        assertEquals(0, FrameTop.comboListTableColectComp.getItemCount());
        FrameTopTest.press(FrameTopTest.button(frame.getContentPane(), "Створити таблицю"), "league");
        assertEquals("league", FrameTop.comboListTableColectComp.getSelectedItem());
        assertEquals(4, FrameTopTest.find(frame.getContentPane(), JTable.class, null).getColumnCount());
    }
}
