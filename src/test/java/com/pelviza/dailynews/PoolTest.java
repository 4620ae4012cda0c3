/*
 * Checks how a pool of Item objects sets and clears each item's isReleased flag on release and
 * acquire, and what happens when the pool is empty or full.
 */
package com.pelviza.dailynews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import h.b.a.r.k.StateVerifier;
import h.b.a.r.k.a;

@RunWith(RobolectricTestRunner.class)
public class PoolTest {
    static class Item implements a.Poolable {
        final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getVerifier() {
            return state;
        }
    }

    @Test
    public void takeFallsBackToTheFactoryAndReleaseAndTakeSetAndClearThePooledFlag() {
        // Trace: acquire on an empty pool still returns a new unreleased Item; release sets its
        // flag; acquire returns that same Item with the flag cleared; a further acquire gives a
        // different Item.
        Pools.Pool<Item> pool = a.threadSafe(1, Item::new);
        Item first = pool.acquire();
        assertFalse(first.state.isReleased);
        assertTrue(pool.release(first));
        assertTrue(first.state.isReleased);
        assertSame(first, pool.acquire());
        assertFalse(first.state.isReleased);
        assertNotSame(first, pool.acquire());

        // With first back in its one slot, release of second returns false, yet second's flag is
        // still set.
        Item second = new Item();
        pool.release(first);
        assertFalse(pool.release(second));
        assertTrue(second.state.isReleased);
    }
}
