package com.belrero.webserverce;

/**
 * Base of the web service classes (com.belrero.webservice.BaseWS); the server address and the
 * request calls live in BaseWS and SyncHttpClient.
 */
public class BaseWebService {
}
