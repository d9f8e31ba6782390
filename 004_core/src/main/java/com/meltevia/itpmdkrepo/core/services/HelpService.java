package com.meltevia.itpmdkrepo.core.services;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("singleton")
public class HelpService {

    private static final String APP_NAME = "itpmdkrepo";

    /**
     * The defaults apply only when the properties are unset.
     */
    @Value("${help.baseUrl:http://help.example/support/itp4.2}")
    private String helpBaseUrl;

    @Value("${application.version:1.0.0}")
    private String applicationVersion;

    /** 
     * Returns help url according to the help base url
     * @param subjectId help subject id, currently unused
     */
    public String getHelpUrl(String subjectId) {
        return helpBaseUrl + "/#belribex_knowledge_center.htm";
    }

    /**
     * This bean is a singleton, so a new base URL takes effect for every caller.
     */
    public void setHelpBaseUrl(String helpBaseUrl){
        this.helpBaseUrl = helpBaseUrl;
    }
}
