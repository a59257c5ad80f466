/*
 * Fetches a URL and returns its response body as one string. If both the user id and password set
 * through the setters are non-empty, it first adds an HTTP Basic Authorization header, so the
 * setters must be called before getUrl.
 */
package xmlplugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import java.util.Base64;

public class HttpHelper
{
    private String userid="";
    private String password="";

    public void setUserid( String uid )
    {
        userid = uid;
    }

    public void setPassword( String pwd )
    {
        password = pwd;
    }

    public boolean getAuth( )
    {
        // True only when both fields are non-empty, which is the same test getUrl uses to decide
        // whether to send credentials.
        if( userid.length() != 0 && password.length() != 0 )
            return true;
        else
            return false;
    }

    public String getUrl( String url ) throws Exception
    {
        URL webServer = new URL(url);
        URLConnection webConnection = webServer.openConnection();
        if( userid.length() != 0 && password.length() != 0 ) {
            String authCredentials = userid + ":" + password;
            // For example, "user:pw" encodes to "dXNlcjpwdw==", which is sent as "Basic
            // dXNlcjpwdw==".
            String encoding = Base64.getEncoder().encodeToString(authCredentials.getBytes());
            webConnection.setRequestProperty("Authorization", "Basic " + encoding);
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(webConnection.getInputStream() ));
        String inputLine;
        String resultLine = ""; 
        try {
            while ((inputLine = in.readLine()) != null) resultLine += inputLine;
        } finally {
            in.close();
        }
        return resultLine;
    }
}
