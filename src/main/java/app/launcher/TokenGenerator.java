/*
 * Coroutine body that runs a proof-of-work search. It hashes the seed text, the start time in
 * milliseconds and an increasing nonce with SHA-512 until the digest starts with enough zero bits.
 * It then returns the nonce and start time as a token. invoke builds a fresh instance through
 * create and runs invokeSuspend directly. The search runs to completion without ever suspending.
 */
package app.launcher;

import java.security.MessageDigest;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class TokenGenerator extends SuspendLambda implements Function2<Object, Object, Object> {

  public final String seed;

  public TokenGenerator(String seed, Continuation completion) {
    super(2, completion);
    this.seed = seed;
  }

  /**
   * Searches for a nonce whose SHA-512 hash of seed + start time + nonce
   * begins with at least 19 zero bits.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    try {
      ResultKt.throwOnFailure(result);
      // The fixed prefix is the UTF-8 seed followed by the decimal start time. It is built once,
      // so each attempt only appends the nonce.
      byte[] seedBytes = seed.getBytes(Charsets.UTF_8);
      long startMillis = System.currentTimeMillis();
      byte[] timeBytes = String.valueOf(startMillis).getBytes(Charsets.UTF_8);
      int seedLength = seedBytes.length;
      int timeLength = timeBytes.length;
      byte[] base = Arrays.copyOf(seedBytes, seedLength + timeLength);
      System.arraycopy(timeBytes, 0, base, seedLength, timeLength);
      // A single digest instance is reused, because digest() resets it after each call.
      MessageDigest digest = MessageDigest.getInstance("sha512");
      long nonce = 0L;

      while (true) {
        // The nonce is appended as decimal text, so nonce 42 adds the bytes of "42".
        byte[] nonceBytes = String.valueOf(nonce).getBytes(Charsets.UTF_8);
        int baseLength = base.length;
        int nonceLength = nonceBytes.length;
        byte[] candidate = Arrays.copyOf(base, baseLength + nonceLength);
        System.arraycopy(nonceBytes, 0, candidate, baseLength, nonceLength);
        byte[] hash = digest.digest(candidate);
        int zeroBits = 0;

        for (byte b : hash) {
          // Masking gives a value from 0 to 255, and subtracting 24 leaves that byte's leading
          // zeros as 0 to 8. For example, 0x00 gives 8 and counting continues, while 0x1F gives 3
          // and stops. So a hash starting 00 00 1F gives 19.
          int leadingZeros = Integer.numberOfLeadingZeros(b & 0xff) - 24;
          zeroBits += leadingZeros;
          if (leadingZeros != 8) {
            break;
          }
        }

        // About one hash in 2^19 qualifies, so the loop averages roughly half a million attempts.
        if (zeroBits >= 19) {
          ProofOfWorkToken token = new ProofOfWorkToken(nonce, startMillis);
          PostHog.lock.debug("creating token took: " + (System.currentTimeMillis() - startMillis) + "ms");
          return token;
        }

        nonce += 1L;
      }
    } catch (Throwable thrown) {
      // Rethrows any throwable, checked ones included, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    return ((TokenGenerator) create((Continuation) completion, coroutineScope))
        .invokeSuspend(CoroutineSingletons.COROUTINE_SUSPENDED);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public final Continuation create(Continuation completion, Object value) {
    return new TokenGenerator(seed, completion);
  }
}
