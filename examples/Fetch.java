/*
 * Prints the text HttpHelper fetches from the URL given as the first argument.
 */
import xmlplugin.HttpHelper;

public class Fetch
{
    public static void main( String[] args ) throws Exception
    {
        HttpHelper helper = new HttpHelper();
        // Credentials are set only when exactly three arguments are given.
        if( args.length == 3 ) {
            helper.setUserid(args[1]);
            helper.setPassword(args[2]);
        }
        System.out.println(helper.getUrl(args[0]));
    }
}
