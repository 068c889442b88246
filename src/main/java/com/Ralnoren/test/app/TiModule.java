/*
 * Declares three private string fields; no methods read or set them.
 */
package com.Ralnoren.test.app;

public class  TiModule{
     private String titanium ;
     private String kroll ;
     private static String tiModule;

}
