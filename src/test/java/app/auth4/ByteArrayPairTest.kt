package app.auth4

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** A pair's concatenation holds both arrays whole, whatever their lengths. */
class ByteArrayPairTest {
    @Test
    fun concatKeepsBothArraysOfDifferentLengths() {
        val pair = ByteArrayPair(byteArrayOf(1, 2), byteArrayOf(3, 4, 5))

        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), pair.concat())
    }
}
