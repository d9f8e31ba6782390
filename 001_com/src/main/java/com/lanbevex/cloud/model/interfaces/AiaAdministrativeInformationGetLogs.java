package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.model.ParameterValue;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.servlet.ProxyServlet;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * Returns a proxy link to the instance's logs on its ITP server host for the requested date range.
 */
public class AiaAdministrativeInformationGetLogs extends InterfaceDefinitionInstanceInfo
{
    /**
     * Constructor
     */
    protected AiaAdministrativeInformationGetLogs(String name, String version, String service, String type) throws DataException
    {
        super(name, version, service, type);
    }

    /**
     * Returns indication if the service handler has special handling for this interface definition
     */
    @Override
    public boolean isHandledSpecifically()
    {
        return true;
    }

    /**
     * Returns indication if the service handler has generic handling for this interface definition
     */
    @Override
    public boolean isHandledGenerically()
    {
        return false;
    }

    /**
     * Handle the request
     */
    @Override
    public void handleRequest(ServiceRequest request, ServiceResponse response) throws ValidationException
    {
        // Both dates are passed on as text without parsing. They are URL-encoded when the url is
        // built.
        String fromDate = request.Parameters().get("fromdate").TextValue();
        String toDate = request.Parameters().get("todate").TextValue();

        // The id must have at least two characters, or substring throws. For example, an id ending
        // in "07" yields "07" for both the path and the instance parameter.
        String id = this.instanceInfo.getId();

        // Instance number is taken from the last two characters of the id
        String num = id.substring(id.length() - 2);
        
        // The log server is called via its relative location on the ITP server
        String url = "http://"+
                this.instanceInfo.ItpServerHost()+
                ":8180/LogServer/Instance_"+num+
                "?fromDate="+encode(fromDate)+
                "&toDate="+encode(toDate)+
                "&instance="+num;
        // Same proxy scheme as the backup download: only the random id reaches the caller.
        String proxyId = UUID.randomUUID().toString();
        ProxyServlet.addPendingRequest(proxyId, url);

        // Response contains the relative url leading to the proxy service - this will in turn request the data
        response.setUrl("Proxy" + "/" + proxyId);
    }

    /**
     * URL-encodes a query parameter value
     */
    private static String encode(Object value)
    {
        try
        {
            // UTF-8 is always supported by the Java platform, so the fallback only covers the
            // checked exception. A null value is encoded as the text "null".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return String.valueOf(value);
        }
    }
}
