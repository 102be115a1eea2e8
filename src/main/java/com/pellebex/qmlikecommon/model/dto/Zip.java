/*
 * Attachment entry parsed from post archive JSON; getZipUrls reads only attachurl.
 */
package com.pellebex.qmlikecommon.model.dto;

public class Zip {
    
    public String aid;
    
    public String type;
    
    public String attachurl;
    
    public String downloadurl;
    
}
