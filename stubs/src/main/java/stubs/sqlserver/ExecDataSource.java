package stubs.sqlserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import org.postgresql.ds.PGSimpleDataSource;

/**
 * Stand-in for SQL Server's dialect: a DataSource over PostgreSQL whose connections prepare each
 * "EXEC Name ?,?" as a call of the PostgreSQL function Name with those parameters
 * ("SELECT * FROM Name(?,?)"). Any other SQL is prepared as it is. JNDI keeps it as a Reference,
 * which this class also turns back into a data source.
 */
public class ExecDataSource extends PGSimpleDataSource implements ObjectFactory
{
   private static final long serialVersionUID = 1L;

   private static final Pattern EXEC = Pattern.compile("\\s*EXEC\\s+(\\w+)\\s*(.*?)\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

   @Override
   public Connection getConnection(String user, String password) throws SQLException
   {
      Connection connection = super.getConnection(user, password);
      return (Connection) Proxy.newProxyInstance(ExecDataSource.class.getClassLoader(), new Class<?>[] { Connection.class },
         (proxy, method, args) -> {
            if (method.getName().equals("prepareStatement") && args[0] instanceof String)
               args[0] = translate((String) args[0]);
            try
            {
               return method.invoke(connection, args);
            }
            catch (InvocationTargetException e)
            {
               throw e.getCause();
            }
         });
   }

   @Override
   protected Reference createReference()
   {
      return new Reference(ExecDataSource.class.getName(), ExecDataSource.class.getName(), null);
   }

   @Override
   public Object getObjectInstance(Object reference, Name name, Context context, Hashtable<?, ?> environment)
   {
      ExecDataSource dataSource = new ExecDataSource();
      dataSource.setFromReference((Reference) reference);
      return dataSource;
   }

   /** "EXEC Name ?,?" becomes "SELECT * FROM Name(?,?)"; other SQL stays as it is. */
   static String translate(String sql)
   {
      Matcher matcher = EXEC.matcher(sql);
      return matcher.matches() ? "SELECT * FROM " + matcher.group(1) + "(" + matcher.group(2) + ")" : sql;
   }
}
