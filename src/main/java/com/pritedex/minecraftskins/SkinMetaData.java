/*
 * Serializable pair of asset file name and display name, sent to the details screen as an intent
 * extra.
 */
package com.pritedex.minecraftskins;

import java.io.Serializable;

public class SkinMetaData implements Serializable
{
    public String displayName, filename;

    private static final long serialVersionUID = 3257120509265147851L;

    public SkinMetaData(String filename, String displayName) {
        this.filename = filename;
        this.displayName = displayName;
    }
}
