/*
 * Empty MdlApplication subclass; both activities cast MdlApplication.getInstance() to this type.
 */
package com.syvenia.taiputo;

import com.syvenia.mdlExtension.MdlApplication;

public class AppMain extends MdlApplication {
}
