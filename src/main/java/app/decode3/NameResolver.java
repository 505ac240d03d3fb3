package app.decode3;

import welvivik.session.PayloadException;
import app.crypto3.PurchaseDetails;

public interface NameResolver {
    PurchaseDetails resolve(String str, String str2) throws PayloadException;
}
