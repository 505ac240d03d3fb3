package app.domain;

import app.net.StreamSource;

public interface Hashable {

	String getDigest();

	StreamSource newAdapter();

}
