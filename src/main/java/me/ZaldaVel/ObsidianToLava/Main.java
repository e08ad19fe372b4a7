/*
 * Turns obsidian into lava: a player with the otl.use permission who right-clicks obsidian while
 * holding an empty bucket in the main hand loses the block and one bucket, and gets a lava bucket.
 * Chat texts come from config.yml, with & turned into § colour codes and %prefix% filled in.
 * onEnable sets everything up. It writes the default config, warns when the file's key differs
 * from the constant below, registers this class as command executor and event listener, and starts
 * an asynchronous version check. Player joins and the obsidiantolava command repeat that check
 * through UpdateChecker.
 */
package me.ZaldaVel.ObsidianToLava;

import me.ZaldaVel.ObsidianToLava.Utils.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	/**
	 * Shown to players as the plugin version in the chat panels, while update comparisons use the
	 * version from plugin.yml via getDescription().
	 */
	public static String vers = "1.0";
	// Expected value of "key" in config.yml; a mismatch means the config is outdated
	public static String key = "484654534684654654684865446546221579";

	@Override
	public void onEnable() {
		System.out.println("_________________________________________________ ");
		System.out.println("   ___  ______     |        ObsidianToLava       |");
		System.out.println("  /   |/_   _//|   | Version: 1.0                |");
		System.out.println(" / /| |  | | / |   | Author:  DevName            |");
		System.out.println("| | | |  | | | |   | Webside: www.server.example |");
		System.out.println("| | | |  | | | |   | MC IP:   mc.server.example  |");
		System.out.println("| |/ /   | / | |__ | Discord: DevName#0000       |");
		System.out.println("|___/    |/  |___/ | Spigot:  DevName            |");
		System.out.println("___________________|_____________________________|");

		getConfig().options().copyDefaults();
		// saveDefaultConfig only writes the bundled config.yml when no file exists on disk, so an
		// older file is kept as it is; the key check below is what notices that.
		saveDefaultConfig();
		if(!getConfig().getString("key").equalsIgnoreCase(key)){
        getLogger().warning("§4Your file 'config.yml' is out of date, please set it again");
		}
		// Hands the obsidiantolava command declared in plugin.yml to onCommand in this class.
		getCommand("obsidiantolava").setExecutor(this);
        getServer().getPluginManager().registerEvents(this, this);
        
        // The check finishes on another thread after onEnable has returned. Any fetched string
        // other than the plugin.yml version, compared ignoring case, is logged as a new version.
        new UpdateChecker(this, 12345).getLatestVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                getLogger().info("You have the latest plugin version");
            } else {
            	getLogger().warning("A new version is available:");
                getLogger().warning(version);
                getLogger().warning("SpigotMC: soon");
            }
        });
        
	}
	@Override
	public void onDisable() {
		getLogger().info("--------------------------------");
		getLogger().info("The plugin has been Disabled");
		getLogger().info("Created by DevName");
		getLogger().info("https://server.example");
		getLogger().info("IP: mc.server.example");
		getLogger().info("--------------------------------");
	}
	
	/**
	 * Only players with otl.notify get anything. The update notice appears only when the versions
	 * differ, and the config warning is sent at once, so it usually arrives before the
	 * asynchronous update lines.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		if(player.hasPermission("otl.notify")) {
			{
				new UpdateChecker(this, 12345).getLatestVersion(version -> {
		            if (!this.getDescription().getVersion().equalsIgnoreCase(version)) {
		            	player.sendMessage("§d| §5Obsidian§7To§dLava");
		            	player.sendMessage("§d| §7Version:§5 " + vers);
		            	player.sendMessage("§d| §7Availible version: §d" + version);
		            	player.sendMessage("§d| §7Server version: §d" + Bukkit.getVersion());
		                player.sendMessage("§d| ");
		                player.sendMessage("§d| §5!§7A new version is available§5!");
		                player.sendMessage("§d| §7SpigotMC:");
		                player.sendMessage("§d| §5soon");
		            } 
		        });		
			}
			if(!getConfig().getString("key").equalsIgnoreCase(key)){
				player.sendMessage(" §7Your file 'config.yml' is out of date, please set it again");
			}
		}
    }
	
    /**
     * Nothing happens unless all of these hold: a right click on a block, the block is obsidian,
     * and the main hand holds an empty bucket. Without otl.use the player only gets the permission
     * message.
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
    	Block block = e.getClickedBlock();
    	Player p = e.getPlayer();
    	Action action = e.getAction();
    	// Only the main-hand item is checked, whichever hand the event was fired for.
    	Material handType = p.getInventory().getItemInMainHand().getType();
        PlayerInventory inventory = e.getPlayer().getInventory();
        // The three texts are read and coloured on every interact event, before any of the checks
        // below.
        String prefix = getConfig().getString("prefix").replaceAll("&", "§");
        String noperm = getConfig().getString("lava-event-permission").replaceAll("&", "§").replace("%prefix%", prefix);
        String mess = getConfig().getString("lava-event-message").replaceAll("&", "§").replace("%prefix%", prefix);
        if(action == Action.RIGHT_CLICK_BLOCK){
            if(block.getType() == Material.OBSIDIAN){
            	if(handType == Material.BUCKET) {
                    if(p.hasPermission("otl.use")){
                	// The obsidian is removed first, then one empty bucket is taken from any
                	// inventory slot and a lava bucket is added, or dropped at the player's feet if it
                	// doesn't fit.
                	block.setType(Material.AIR);
                	inventory.removeItem(new ItemStack(Material.BUCKET, 1));
                	p.getInventory().addItem(new ItemStack(Material.LAVA_BUCKET, 1)).values().forEach(lava -> p.getWorld().dropItem(p.getLocation(), lava));
                	// Cancelling keeps the server from also running its normal handling of this
                	// right click.
                	e.setCancelled(true);
                	p.sendMessage(mess);
                    } else {
                	p.sendMessage(noperm);
                    }
            	}
            }
        }
    }
    /**
     * Returning false, for arguments it doesn't know, makes Bukkit also send the command's usage
     * text from plugin.yml.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// A console sender only gets this message, but the return value below is still computed
    	// from args, so for example "obsidiantolava foo" from console also returns false.
    	if(!(sender instanceof Player)){
    	    sender.sendMessage("This command isn't supported from console");
    	}else {
    		Player p = (Player) sender; {
        		if (cmd.getName().equalsIgnoreCase("obsidiantolava")){
        	    	// With no arguments the panel is sent from the asynchronous callback. Both
        	    	// branches show the same header; when up to date, the "new version" line is
        	    	// replaced by a blank one.
        	    	if (args.length == 0) {
        	    		{
        	    			new UpdateChecker(this, 12345).getLatestVersion(version -> {
        	    		            if (!this.getDescription().getVersion().equalsIgnoreCase(version)) {
        	    		            	p.sendMessage("§d| §5Obsidian§7To§dLava");
        	    		            	p.sendMessage("§d| §7Version:§5 " + vers);
        	    		            	p.sendMessage("§d| §7Availible version: §d" + version);
        	    		            	p.sendMessage("§d| §7Server version: §d" + Bukkit.getVersion());
        	    		                p.sendMessage("§d| ");
        	    		                p.sendMessage("§d| §5!§7A new version is available§5!");
        	    		                p.sendMessage("§d| §7SpigotMC:");
        	    		                p.sendMessage("§d| §5soon");
        	    		            } else {
        	    		            	p.sendMessage("§d| §5Obsidian§7To§dLava");
        	    		            	p.sendMessage("§d| §7Version:§5 " + vers);
        	    		            	p.sendMessage("§d| §7Availible version: §d" + version);
        	    		            	p.sendMessage("§d| §7Server version: §d" + Bukkit.getVersion());
        	    		                p.sendMessage("§d| ");
        	    		                p.sendMessage("§d| ");
        	    		                p.sendMessage("§d| §7SpigotMC:");
        	    		                p.sendMessage("§d| §5soon");
        	    		            } 
        	    		        });				
        	    		}
        	    	}
        	    	if (args.length == 1){
        	        	// help and version both run the bare command as the player, which
        	        	// re-enters onCommand with zero arguments and shows the panel.
        	        	if(args[0].equalsIgnoreCase("help")){
                			Bukkit.dispatchCommand(p, "obsidiantolava");	        		
        	        	}
        	        	if(args[0].equalsIgnoreCase("version")){
                			Bukkit.dispatchCommand(p, "obsidiantolava");	        		
        	        	}
						if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rel")){
        			        // These texts are read before reloadConfig, so the reload message and
        			        // the permission message come from the config as it was before the
        			        // reload.
        			        String prefix = getConfig().getString("prefix").replaceAll("&", "§");
        			        String noperm = getConfig().getString("reload-permission").replaceAll("&", "§").replace("%prefix%", prefix);
        			        String mess = getConfig().getString("reload-message").replaceAll("&", "§").replace("%prefix%", prefix);
						    if(p.hasPermission("otl.reload")){
					    	reloadConfig();
					    	p.sendMessage(mess);
					    	// Compared as text ignoring case, so "true" or "TRUE" turns on the
					    	// fixed log lines below; any other value skips them.
					    	if (getConfig().getString("reload-log").equalsIgnoreCase("true")){
					    	getLogger().info("Loading 'Modules'");
					    	getLogger().info("Loading 'Config'");
					    	getLogger().info("Loading 'Database'");
					    	getLogger().info("Loading 'OtL event'");
					    	getLogger().info("Loading 'UpdateChecker'");
					    	getLogger().info("Loading 'Commands'");
					    	getLogger().info("Loaded 10%");
					    	getLogger().info("Loaded 50%");
					    	getLogger().info("Loaded 70%");
					    	getLogger().info("Loaded 100%");
					    	getLogger().info("Loaded 'Modules'");
					    	getLogger().info("Loaded 'Config'");
					    	getLogger().info("Loaded 'Database'");
					    	getLogger().info("Loaded 'OtL event'");
					    	getLogger().info("Loaded 'UpdateChecker'");
					    	getLogger().info("Loaded 'Commands'");
						       } 
					    }else {
					    p.sendMessage(noperm);
					       }
						}
        	    	  }
        		   }
        	 }
    	 }
    	// true for zero arguments or a single help, version, reload or rel in any case; matches
    	// needs the whole word, so "helpme" or two arguments give false and Bukkit shows the
    	// usage.
    	return args.length == 0 || args.length == 1 && args[0].matches("(?i)help|version|reload|rel");
    }
}
