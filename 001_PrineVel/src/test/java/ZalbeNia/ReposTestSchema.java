package ZalbeNia;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A schema of its own in the test repository database (set up by .ci/run), holding the tables
 * of home/ReposSchema.sql, so that test runs side by side do not meet.
 */
public class ReposTestSchema
{
	static final String BASE_URL = System.getProperty("repos.jdbc.url",
		"jdbc:postgresql://127.0.0.1:5432/backend_repos");
	public final String name = "t" + Long.toHexString(System.nanoTime()) + Long.toHexString(Thread.currentThread().getId());
	public final String url = BASE_URL + (BASE_URL.contains("?") ? "&" : "?") + "currentSchema=" + name;

	public ReposTestSchema() throws Exception
	{
		run(BASE_URL, "CREATE SCHEMA " + name);
		runFile("home/ReposSchema.sql");
	}

	public Connection connect() throws SQLException
	{
		return DriverManager.getConnection(url, "postgres", "");
	}

	public void runFile(String file) throws Exception
	{
		run(url, Files.readString(Path.of(file)));
	}

	public void run(String sql) throws SQLException
	{
		run(url, sql);
	}

	public void drop() throws SQLException
	{
		run(BASE_URL, "DROP SCHEMA " + name + " CASCADE");
	}

	private static void run(String jdbcUrl, String sql) throws SQLException
	{
		try (Connection conn = DriverManager.getConnection(jdbcUrl, "postgres", "");
			Statement stmt = conn.createStatement())
		{
			stmt.execute(sql);
		}
	}
}
