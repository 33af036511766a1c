package com.calnelor.phoenix.split.model;

/**
 * The request that the controller queues is the one that the listener reads.
 */
public class CreatePreInvoiceParam extends SplitRequestBody {
}
