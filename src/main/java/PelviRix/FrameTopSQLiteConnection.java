/*
 * Supplies one shared SQLite JDBC connection: the first call loads the driver and opens it, and
 * later calls return that same object.
 */
package PelviRix;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class FrameTopSQLiteConnection {
     private static Connection con;
    
    public static Connection getConnection() throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {

    try{ Class.forName("org.sqlite.JDBC").newInstance();
        String url = "jdbc:sqlite:wordsDB ";
    // Only a null cache opens a new connection, so every later caller gets and shares the same
    // Connection.
    if (con == null) {    
        con = DriverManager.getConnection(url);
        System.out.println("getConnection");
    }
    return con;
    }
    catch (SQLException | ClassNotFoundException| IllegalAccessException| InstantiationException ex) {
    
      System.out.println("помилка в з'еднані");
      
    
    // Any driver or connection failure prints a message and is thrown on to the caller.
    throw ex;
    }  
    }
}
