package PrineVel.PersistentServices;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A session on a repository database: the JDBC connection that the repository entities
 * run their SQL on. Values always travel as statement parameters.
 */
public class PersistentSession
{
	private Connection m_conn;

	public PersistentSession(Connection conn)
	{
		m_conn = conn;
	}

	public Connection getConnection()
	{
		return m_conn;
	}

	/**
	 * Opens a new connection. The driver is found by its URL: JDBC 4 drivers register
	 * themselves, older ones when InterchangeServerMain.initJdbcDriver loads them, so the
	 * DBMS type is not needed to pick it.
	 */
	public static Connection getJdbcConnection(String jdbcUrl, String username, String password, String dbType)
	throws SQLException
	{
		return DriverManager.getConnection(jdbcUrl, username, password);
	}

	/**
	 * Runs an INSERT, UPDATE or DELETE with the values as its parameters.
	 *
	 * @return the number of rows written
	 */
	public int executeUpdate(String sql, Object[] values) throws SQLException
	{
		PreparedStatement stmt = prepare(sql, values);
		try
		{
			return stmt.executeUpdate();
		}
		finally
		{
			stmt.close();
		}
	}

	/**
	 * Runs a SELECT with the values as its parameters.
	 *
	 * @return one Object array per row, holding the selected columns in order
	 */
	public List executeQuery(String sql, Object[] values) throws SQLException
	{
		PreparedStatement stmt = prepare(sql, values);
		try
		{
			ResultSet rs = stmt.executeQuery();
			int columns = rs.getMetaData().getColumnCount();
			List rows = new ArrayList();
			while (rs.next())
			{
				Object[] row = new Object[columns];
				for (int i = 0; i < columns; i++)
					row[i] = rs.getObject(i + 1);
				rows.add(row);
			}
			return rows;
		}
		finally
		{
			stmt.close();
		}
	}

	private PreparedStatement prepare(String sql, Object[] values) throws SQLException
	{
		PreparedStatement stmt = m_conn.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			stmt.setObject(i + 1, values[i]);
		return stmt;
	}
}
