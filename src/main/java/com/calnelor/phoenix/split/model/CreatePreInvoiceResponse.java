/*
 * The reply sendMsg returns; it adds no fields to BaseResponse.
 */
package com.calnelor.phoenix.split.model;

import com.calnelor.xplatframework.apimodel.BaseResponse;

public class CreatePreInvoiceResponse extends BaseResponse {
}
