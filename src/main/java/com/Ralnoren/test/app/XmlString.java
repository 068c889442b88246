/*
 * Instance getter and setter wrap one static string shared by all instances.
 */
package com.Ralnoren.test.app;

public class XmlString {
    public static String xml ="";
    public String getXmlString(){
        return xml;
    }
    public void setXmlString(String _xml){
        xml=_xml;
    }
}
