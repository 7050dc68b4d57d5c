package com.solrevo.aladdin.bean.common;

/**
 * Answer to a captcha request or a login.
 */
public class LoginBean extends StandardReturnBean {
}
