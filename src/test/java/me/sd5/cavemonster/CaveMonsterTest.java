/*
 * Runs the built plugin in the stub Bukkit server and checks how it rewrites its config and scales
 * monster health, drop chances and damage with height. Each test calls start with YAML settings,
 * then sends spawn, attack or shoot lines and compares the printed reply.
 */
package me.sd5.cavemonster;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CaveMonsterTest {
	/**
	 * Spawn's reply when the plugin leaves a mob alone: 20 max health and the stub's 0.085 drop
	 * chances.
	 */
	private static final String UNCHANGED = "health 20.0/20.0, drops 0.085 0.085 0.085 0.085 0.085";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	
	/**
	 * Each call makes a fresh plugins folder and server, so a second call starts clean; if
	 * enabling writes no config.yml, reading it back throws.
	 */
	private String start(String settings) throws Exception {
		File plugins = folder.newFolder();
		File config = new File(plugins, "CaveMonster/config.yml");
		if (settings != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), settings.getBytes());
		}
		server = new Server();
		server.load(new File("target/classes"), plugins);
		return new String(Files.readAllBytes(config.toPath()));
	}
	
	@Test
	public void testEnable() throws Exception {
		assertEquals("surface-height: 64\nhealth-multiplier: 1.0\ndamage-multiplier: 1.0\ndroprate-multiplier: 1.0\n", start(null));
		// The out-of-range 300 and -1 are expected back as defaults, while the valid 2 is kept as
		// written.
		assertEquals("surface-height: 64\nhealth-multiplier: 2\ndamage-multiplier: 1.0\ndroprate-multiplier: 1.0\n",
				start("surface-height: 300\nhealth-multiplier: 2\ndamage-multiplier: -1"));
	}
	
	@Test
	public void testHealth() throws Exception {
		start("health-multiplier: 2");
		// At y 16, a quarter of the 64 surface, a doubling is expected to give 35, not 40: three
		// quarters of the increase.
		assertEquals("health 35.0/35.0, drops 0.085 0.085 0.085 0.085 0.085", server.run("spawn ZOMBIE 16 20"));
	}
	
	@Test
	public void testDropChances() throws Exception {
		start("droprate-multiplier: 2");
		assertEquals("health 20.0/20.0, drops 0.17 0.17 0.17 0.17 0.17", server.run("spawn SKELETON 0 20"));
		assertEquals(UNCHANGED, server.run("spawn CREEPER 0 20"));
	}
	
	@Test
	public void testMeleeDamage() throws Exception {
		start("damage-multiplier: 2");
		assertEquals("damage 7.0", server.run("attack ZOMBIE 16 4"));
	}
	
	@Test
	public void testProjectileDamage() throws Exception {
		start("damage-multiplier: 2");
		assertEquals("damage 7.0", server.run("shoot SKELETON 16 4"));
	}
	
	@Test
	public void testUnscaled() throws Exception {
		start("health-multiplier: 2\ndamage-multiplier: 2");
		assertEquals(UNCHANGED, server.run("spawn ZOMBIE 64 20"));
		assertEquals("damage 4.0", server.run("attack ZOMBIE 100 4"));
		assertEquals(UNCHANGED, server.run("spawn PIG 0 20"));
		assertEquals("damage 4.0", server.run("attack PLAYER 0 4"));
		assertEquals("damage 4.0", server.run("shoot PLAYER 0 4"));
	}
	
	@Test
	public void testBoundsAccepted() throws Exception {
		start("surface-height: 0\nhealth-multiplier: 2");
		assertEquals(UNCHANGED, server.run("spawn ZOMBIE 0 20"));
		start("surface-height: 256\nhealth-multiplier: 0");
		assertEquals("health 10.0/10.0, drops 0.085 0.085 0.085 0.085 0.085", server.run("spawn ZOMBIE 128 20"));
	}
}
