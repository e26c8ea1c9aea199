/*
 * Gson-mapped fiscal receipt: the storage number, document number and sign identify it, alongside
 * calculation sign, payment date string, total sum, a draw status and a draw date as a long. The
 * constructor fills only the fiscal and payment data, and getFiscalId combines document number and
 * sign into one display string.
 */
package ru.ixnorix.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Кассовый чек
 */
public class Ticket implements Serializable {

    @SerializedName("fiscal_storage_number")
    public String fiscalStorageNumber;

    @SerializedName("fiscal_document")
    public String fiscalDocument;

    @SerializedName("fiscal_document_sign")
    public String fiscalDocumentSign;

    @SerializedName("calculation_sign")
    public int calculationSign;

    @SerializedName("payment_date")
    public String paymentDate;

    @SerializedName("summary")
    public double summary;

    @SerializedName("status")
    public TicketStatus status;

    @SerializedName("lottery_date")
    public long lotteryDate;

    /**
     * status stays null and lotteryDate stays 0 until set elsewhere or filled by Gson.
     */
    public Ticket(String fsNumber, String fiscalDocument, String fiscalDocumentSign, int calculationSign, String paymentDate, double summary) {
        fiscalStorageNumber = fsNumber;
        this.fiscalDocument = fiscalDocument;
        this.fiscalDocumentSign = fiscalDocumentSign;
        this.calculationSign = calculationSign;
        this.paymentDate = paymentDate;
        this.summary = summary;
    }

    /**
     * Joins document number and sign with one space, so "123" and "456" give "123 456"; if either
     * is null it returns an empty string instead of a partial id.
     */
    public String getFiscalId() {
        if (fiscalDocument != null && fiscalDocumentSign != null) {
            return fiscalDocument + " " + fiscalDocumentSign;
        }
        return "";
    }

    /**
     * Gson matches these by constant name, so a JSON status string with no matching constant
     * deserializes to null.
     */
    public enum TicketStatus {
        NOT_DETERMINED,
        WIN,
        LOSE,
        INVALID
    }
}
